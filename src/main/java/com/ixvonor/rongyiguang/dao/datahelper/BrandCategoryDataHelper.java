/*
 * Binds the inherited BaseDataHelper operations to DataProvider.allBrandCategoryUri, through a
 * protected constructor that passes a null context.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.net.Uri;

import com.ixvonor.rongyiguang.dao.DataProvider;

public class BrandCategoryDataHelper extends BaseDataHelper
{
  protected BrandCategoryDataHelper()
  {
    super(null);
  }

  @Override
  protected Uri getContentUri()
  {
    return DataProvider.allBrandCategoryUri;
  }
}
