/*
 * Reads the clipboard for a shared order code, sends the code through a controller that is built
 * on first use, and shows a popup describing the item that comes back. checkClipboard is the entry
 * point. Matching text goes to the controller, whose result arrives in the listener field and
 * reaches showOrderDialog only if the response reports success. The dialog field holds the most
 * recently built popup, and the button handlers read it when clicked. destroy detaches the
 * listener from the controller once the owner is done with it.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.IxvoNorOrder;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.IxvoNorOderModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.home.IxvoNorOrderController;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class IxvoNorOrderUtil {
	/**
	 * Created on the first matching clipboard read and reused for later ones. It stays null until
	 * then, which destroy checks for.
	 */
	private IxvoNorOrderController controller;
	Context mContext;
	/**
	 * Assigned each time showOrderDialog builds a popup. The click handlers dismiss whatever this
	 * field holds at the moment of the click.
	 */
	AlertDialog dialog;
	public IxvoNorOrderUtil(Context context){
		this.mContext = context;
	}
	
	/**
	 * Does nothing unless the first clip item, coerced to text, contains both marker strings
	 * tested below. An absent clip leaves orderString empty, so the first test fails.
	 */
	public void checkClipboard() { 
		String orderString = "";
	     @SuppressWarnings("deprecation")
	     ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
	     ClipData clipData = clipboardManager.getPrimaryClip();
	     if(clipData!=null&&clipData.getItemAt(0)!=null){
	    	 // coerceToText turns a non-text item, such as a URI or an intent, into text so the
	    	 // marker test can run on it.
	    	 orderString = clipData.getItemAt(0).coerceToText(mContext).toString();
	    	 LogUtils.d("jsmith", orderString);
	     }
	     if(StringHelper.isNotEmpty(orderString)&&orderString.contains("容易逛APP")&&orderString.contains("￥")){	     
	    	 // listener is set by a field initializer, so it is already non-null when the
	    	 // controller is built here.
	    	 if(controller == null){
	 	    	controller = new IxvoNorOrderController(listener);
	 	     }
	    	 // Hands the whole clipboard text, not just the marked part, to the controller, which
	    	 // was built with listener as its callback.
	    	 controller.setOrderCode(orderString);	    	 
	    	 // only a found order code is cleared from the clipboard; other copied text stays
	    	 clipboardManager.setPrimaryClip(ClipData.newPlainText("label", ""));
	     } 
	}
	
	/**
	 * Only detaches the listener and keeps the controller itself. Call this when the owner is torn
	 * down.
	 */
	public void destroy(){
		if(controller!=null){
			controller.setListener(null);
		}
	}

	/**
	 * Connects controller results to showOrderDialog, always passing mContext as the context.
	 */
	private UiDisplayListener<IxvoNorOderModel> listener = new UiDisplayListener<IxvoNorOderModel>() {
		@Override
		public void onDataLoaded(IxvoNorOderModel model) {
			handleModel(model);
		}
		@Override
		public void onLoadFailed() {

		}
		public void handleModel(IxvoNorOderModel model) {
			// Only a response whose meta reports errno 0 and that carries result data opens a
			// popup. Any other response, and any failed load, shows nothing.
			if (model != null&& model.meta!=null
					&& model.meta.errno == 0&&model.result!=null&&model.result.data!=null) {
				IxvoNorOrder order = model.result.data;	    	 
				showOrderDialog(mContext,order);
			}
		}
	};
	/**
	 * Builds and shows one of four popups, chosen by typeCode compared as a string. "6", "4" and
	 * "7" get their own layouts, and every other code falls through to a generic one. Each confirm
	 * button opens the matching detail screen through NavigateToDetailUtils with typeCode and
	 * typeid, then dismisses the popup.
	 */
	public void showOrderDialog(final Context context,final IxvoNorOrder order){
		// An order not flagged istrue, or one with an empty typeCode, returns before any view is
		// inflated.
		if(!order.istrue||!StringHelper.isNotEmpty(order.typeCode)){
			return;
		}
		View view;
		ImageView icon;
		TextView title,item1,item2,closeView,confirmView;
		// The match is on exact text. A code of "06" skips this branch and gets the generic
		// layout, yet navigateToDetail parses it to 6 and still opens the commodity screen.
		if("6".equals(order.typeCode)){
			//商品
			view = View.inflate(context, R.layout.dialog_order_commodity, null);
			icon = (ImageView)view.findViewById(R.id.image);
			title = (TextView)view.findViewById(R.id.title);
			item1 = (TextView)view.findViewById(R.id.item1);
			item2 = (TextView)view.findViewById(R.id.item2);
			closeView = (TextView)view.findViewById(R.id.close);
			confirmView = (TextView)view.findViewById(R.id.confirm);
			// Without a picture URL the default background is set directly. With one, Picasso
			// shows the default as a placeholder while loading and keeps it if the load fails.
			if(StringHelper.isNotEmpty(order.picUrl)){
				Picasso.with(context).load(order.picUrl).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(icon);
			}else{
				icon.setImageResource(R.drawable.bg_default);
			}
			title.setText(order.subjectStr);
			// Both prices go through the currency_format string resource, and the second is drawn
			// with a strike-through just below.
			item1.setText(String.format(context.getResources().getString(R.string.currency_format), order.firstParam));
			item2.setText(String.format(context.getResources().getString(R.string.currency_format), order.secondParam));
			item2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			closeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			confirmView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NavigateToDetailUtils.navigateToDetail(context, order.typeCode, order.typeid);
					dialog.dismiss();
				}
			});
			// The builder uses mContext while the view was inflated from the context argument;
			// handleModel passes mContext for both.
			dialog = new AlertDialog.Builder(mContext, R.style.CustomTheme).create();	        
			dialog.setView(view);
			dialog.show();
		}else if ("4".equals(order.typeCode)) {
			//团购
			view = View.inflate(context, R.layout.dialog_order_group_coupon, null);
			icon = (ImageView)view.findViewById(R.id.image);
			title = (TextView)view.findViewById(R.id.title);
			item1 = (TextView)view.findViewById(R.id.item1);
			item2 = (TextView)view.findViewById(R.id.item2);
			closeView = (TextView)view.findViewById(R.id.close);
			confirmView = (TextView)view.findViewById(R.id.confirm);
			if(StringHelper.isNotEmpty(order.picUrl)){
				Picasso.with(context).load(order.picUrl).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(icon);
			}else{
				icon.setImageResource(R.drawable.bg_default);
			}
			title.setText(order.subjectStr);
			item1.setText(String.format(context.getResources().getString(R.string.currency_format), order.firstParam));
			item2.setText(String.format(context.getResources().getString(R.string.currency_format), order.secondParam));
			item2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			closeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			confirmView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NavigateToDetailUtils.navigateToDetail(context, order.typeCode, order.typeid);
					dialog.dismiss();
				}
			});
			dialog = new AlertDialog.Builder(mContext, R.style.CustomTheme).create();	        
			dialog.setView(view);
			dialog.show();
		}else if ("7".equals(order.typeCode)) {
			//买手
			view = View.inflate(context, R.layout.dialog_order_buyers, null);
			// This layout shows the picture in a round CircleImageView and has a single info line.
			// That line takes firstParam as plain text, with no currency formatting.
			CircleImageView avatar = (CircleImageView)view.findViewById(R.id.avatar);
			title = (TextView)view.findViewById(R.id.title);
			item1 = (TextView)view.findViewById(R.id.info);
			closeView = (TextView)view.findViewById(R.id.close);
			confirmView = (TextView)view.findViewById(R.id.confirm);
			if(StringHelper.isNotEmpty(order.picUrl)){
				Picasso.with(context).load(order.picUrl).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(avatar);
			}else{
				avatar.setImageResource(R.drawable.bg_default);
			}
			title.setText(order.subjectStr);
			item1.setText(order.firstParam);
			closeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			confirmView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NavigateToDetailUtils.navigateToDetail(context, order.typeCode, order.typeid);
					dialog.dismiss();
				}
			});
			dialog = new AlertDialog.Builder(mContext, R.style.CustomTheme).create();	        
			dialog.setView(view);
			dialog.show();
		} else{
			// Fallback for every other code: one content line holding firstParam as plain text,
			// with the same close and confirm behaviour as above.
			view = View.inflate(context, R.layout.dialog_order_two_item, null);
			icon = (ImageView)view.findViewById(R.id.image);
			title = (TextView)view.findViewById(R.id.title);
			item1 = (TextView)view.findViewById(R.id.content);
			closeView = (TextView)view.findViewById(R.id.close);
			confirmView = (TextView)view.findViewById(R.id.confirm);
			if(StringHelper.isNotEmpty(order.picUrl)){
				Picasso.with(context).load(order.picUrl).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(icon);
			}else{
				icon.setImageResource(R.drawable.bg_default);
			}
			title.setText(order.subjectStr);
			item1.setText(order.firstParam);
			closeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			confirmView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NavigateToDetailUtils.navigateToDetail(context, order.typeCode, order.typeid);
					dialog.dismiss();
				}
			});
			dialog = new AlertDialog.Builder(mContext, R.style.CustomTheme).create();	        
			dialog.setView(view);
			dialog.show();
		}
	}
}
