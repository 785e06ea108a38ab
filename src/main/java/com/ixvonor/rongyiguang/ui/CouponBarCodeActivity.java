/*
 * Shows a full-screen QR code for a group-buy coupon and lets the user step through numbered
 * codes. onCreate reads the count, id, type and url from the Intent and shows the number stepper
 * only for type "0". It then calls refreshPage, which sets the stepper icons, regenerates the
 * image in createBarcode and shows currentPage. prevPage, nextPage and the number dialog each move
 * currentPage only within 1..totalCount before calling refreshPage. The single bitmap field is
 * recycled before each replacement and again in onDestroy.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.CreatBarCodeHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 展示团购券
 */
public class CouponBarCodeActivity extends Activity {
    /**
     * Upper bound for currentPage, read from the "index" extra. refreshPage treats a value below 1
     * as having no codes to step through.
     */
    int totalCount = 0;
    // 当前码数
    int currentPage = 1;

    /**
     * Intent extras that choose what the QR code encodes in createBarcode; any of them may be
     * null.
     */
    private String couponId;
    private String couponType;
    private String couponUrl;

    /**
     * Assigned and cleared by the view injector, so these fields stay package-visible and are
     * valid only after ButterKnife.inject.
     */
    ImageView barcodeImage;
    ImageView subButton;
    TextView numberText;
    ImageView addButton;
    LinearLayout numberLayout;
    TextView tipsText;
    FrameLayout container;

    /**
     * The only bitmap this screen owns. It is recycled before a new one replaces it and on
     * destroy, so at most one generated image is kept alive.
     */
    private Bitmap bitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.coupon_bar_code_item);
        // Must follow setContentView because the injector finds the views inside the content that
        // was just set.
        ButterKnife.inject(this);

        // A missing "index" extra counts as one code.
        totalCount = getIntent().getIntExtra("index", 1);
        couponId = getIntent().getStringExtra("id");
        couponType = getIntent().getStringExtra("type");
        couponUrl = getIntent().getStringExtra("url");

        // Visibility is settled before the first refresh so that the first drawing already shows
        // the right controls.
        updateNumberVisibility();
        refreshPage();
    }

    /**
     * A null or empty type, or any value other than "0", hides the stepper and the tip.
     */
    private void updateNumberVisibility() {
        // 类型为"0"时才显示数量选择和提示
        if (StringHelper.isNotEmpty(couponType) && "0".equals(couponType)) {
            numberLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            numberLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Type "2" with a non-empty url encodes the url as it stands. Any other case with an id
     * encodes the fixed URL with the id and page, so id "A7" on page 3 gives
     * ".../groupcoupon/A7|3". Type "2" with an empty url falls through to the id branch.
     */
    private void createBarcode() {
        if (StringHelper.isNotEmpty(couponType) && "2".equals(couponType) && StringHelper.isNotEmpty(couponUrl)) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            bitmap = CreatBarCodeHelper.createQrCode(couponUrl, 500, 500);
        } else if (StringHelper.isNotEmpty(couponId)) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // Only this branch depends on currentPage, so paging changes the image only for
            // id-based codes.
            bitmap = CreatBarCodeHelper
                    .createQrCode(
                            String.format(
                                    "http://www.groupbuy.example/groupcoupon/%1$s|%2$d", couponId, currentPage),
                            500, 500);
        }

        // When neither branch runs, the field is left as it was, so the first call sets a null
        // image and later calls set the previous code again.
        barcodeImage.setImageBitmap(bitmap);
    }

    void onClose() {
        finish();
    }

    void back() {
        finish();
    }

    void onContainerTap() {
    }


    /**
     * On page 1 the call does nothing, not even a redraw.
     */
    void prevPage() {
        if (currentPage > 1) {
            currentPage--;
            refreshPage();
        }

    }

    /**
     * A new dialog and input view are built on each tap. The typed value is applied only from the
     * positive button, and cancel simply closes the dialog.
     */
    void showPageDialog() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_order_num_item, null);
        final EditText pageText = (EditText) contentView
                .findViewById(R.id.mEtNum);
        new MaterialDialog.Builder(this)
                .title(
                        getString(R.string.order_number_dialog_title))
                .positiveText(getString(R.string.sure_button))
                .positiveColor(
                        getResources().getColor(R.color.btn_red_color))
                .negativeText(
                        getString(R.string.cancel))
                .negativeColor(
                        getResources().getColor(R.color.btn_red_color))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The empty check and the non-empty check exclude each other, so empty
                        // input only shows the toast.
                        if (StringHelper.isEmpty(StringHelper
                                .getText(pageText))) {
                            ToastHelper
                                    .show(
                                            CouponBarCodeActivity.this,
                                            getString(R.string.order_number_empty));
                        }
                        if (StringHelper.isNotEmpty(StringHelper
                                .getText(pageText))) {
                            int inputNumber;
                            // Text that is not a number or does not fit an int, such as
                            // "99999999999", is reported with the same message as a number above
                            // the count.
                            try {
                                inputNumber = Integer
                                        .parseInt(StringHelper.getText(pageText));
                            } catch (NumberFormatException e) {
                                ToastHelper
                                        .show(
                                                CouponBarCodeActivity.this,
                                                getString(R.string.order_number_large_than_store));
                                return;
                            }
                            // With totalCount 3, the input "0" stops here, "5" stops at the next
                            // check, and "2" passes both.
                            if (inputNumber < 1) {
                                ToastHelper
                                        .show(
                                                CouponBarCodeActivity.this,
                                                getString(R.string.order_number_less_than_one));
                                return;
                            }
                            if (inputNumber > totalCount) {
                                ToastHelper
                                        .show(
                                                CouponBarCodeActivity.this,
                                                getString(R.string.order_number_large_than_store));
                                return;
                            }

                            // Choosing the page already shown skips the redraw and barcode
                            // regeneration.
                            if (currentPage != inputNumber) {
                                currentPage = inputNumber;
                                refreshPage();
                            }
                        }
                    }
                })
                .customView(contentView, false).show();
    }

    /**
     * At the last page the call does nothing. With totalCount 0 or 1, currentPage never rises
     * above 1.
     */
    void nextPage() {
        if (currentPage < totalCount) {
            currentPage++;
            refreshPage();
        }
    }

    /**
     * Chooses the stepper icons from totalCount and currentPage and then redraws. For totalCount
     * 3, page 1 enables only plus, page 3 only minus, and page 2 both. A count below 1, or a count
     * of 1, disables both icons. Only the icons change here; prevPage and nextPage bound the
     * actual paging.
     */
    final void refreshPage() {
        if (totalCount < 1) {
            addButton
                    .setImageResource(R.drawable.icon_edit_add_disable);
            subButton
                    .setImageResource(R.drawable.icon_edit_sub_disable);
        } else if (totalCount == 1 && currentPage == 1) {

            addButton
                    .setImageResource(R.drawable.icon_edit_add_disable);
            subButton
                    .setImageResource(R.drawable.icon_edit_sub_disable);
        } else {
            if (currentPage == 1) {
                addButton.setEnabled(true);
                addButton
                        .setImageResource(R.drawable.icon_edit_add);
                subButton
                        .setImageResource(R.drawable.icon_edit_sub_disable);
            } else {
                if (currentPage == totalCount) {
                    addButton
                            .setImageResource(R.drawable.icon_edit_add_disable);
                    subButton
                            .setImageResource(R.drawable.icon_edit_sub);
                } else {
                    addButton.setEnabled(true);
                    addButton
                            .setImageResource(R.drawable.icon_edit_add);
                    subButton
                            .setImageResource(R.drawable.icon_edit_sub);
                }
            }
        }


        // The barcode is regenerated after the icons so the image and number match the new
        // currentPage.
        createBarcode();
        numberText.setText(String.valueOf(currentPage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last generated image. The isRecycled check avoids recycling twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session timing needs onResume and onPause paired in each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
