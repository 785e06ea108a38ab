/*
 * Binds CropperActivity's crop view and its rotate and crop buttons by resource id from the
 * inflated layout, and attaches their click handlers. This must run before the activity touches
 * those fields. reset clears the same three fields.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.edmodo.cropper.CropImageView;
import com.ixvonor.rongyiguang.R;

public class CropperActivity$$ViewInjector<T extends CropperActivity> implements ButterKnife.Injector<T>{
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout. The quoted field text only
    // labels that failure.
    target.cropImageView = (CropImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_crop_imageview, "field 'mCivCropImageView'"), R.id.civ_crop_imageview, "field 'mCivCropImageView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.bt_rotate, "field 'btRotate' and method 'rotate'");
    target.rotateButton = (Button) finder.castView(view, R.id.bt_rotate, "field 'btRotate'");
    // One looked-up view receives both the field assignment and its listener, so each button and
    // its handler share one id.
    view.setOnClickListener(new CropperActivity$$ViewInjector$1(this, target));
    view = (View) finder.findRequiredView(source, R.id.bt_crop, "field 'btCrop' and method 'cropper'");
    target.cropButton = (Button) finder.castView(view, R.id.bt_crop, "field 'btCrop'");
    view.setOnClickListener(new CropperActivity$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target) {
    target.cropImageView = null;
    target.rotateButton = null;
    target.cropButton = null;
  }
}
