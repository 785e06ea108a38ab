/*
 * Groups the three editable views of one evaluation row so the adapter can reach them later
 * through its viewShows list.
 */
package com.ixvonor.rongyiguang.adapter;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.view.ChoosePictureUpView;
import com.ixvonor.rongyiguang.view.CustEvaluateView;

public class OrderEvaluateAdapter$ViewShow {
	/**
	 * 编辑改变的view
	 */
	public CustEvaluateView cevEvaluate;
	public ChoosePictureUpView choosePicture;
	public MaterialEditText metEvaluateInput;
}
