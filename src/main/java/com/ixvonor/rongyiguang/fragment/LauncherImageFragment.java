/*
 * Shows one page of the launcher pager, choosing background and text images from the position
 * passed to newInstance. onCreate reads the position from the arguments. onCreateView injects the
 * views into the root built by the base class, and onViewCreated then fills them through
 * updateImages. Only position 3 shows the button; its click opens HomeScreenActivity and finishes
 * the current activity. The view references are cleared in onDestroyView, and page views are
 * reported to analytics between onResume and onPause.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class LauncherImageFragment extends BaseViewPagerFragment {
    /**
     * Page index from the arguments; stays 0 when the arguments are absent or lack the key.
     */
    private int mPosition;
    ImageView backgroundImage;
    ImageView iconImage;
    ImageView textImage;
    ImageView textImage2;
    ImageView buttonImage;
    ImageView bottomTextImage;

    /**
     * The position travels in the arguments Bundle, so it survives the system recreating the
     * fragment.
     */
    public static LauncherImageFragment newInstance(int position) {
        LauncherImageFragment f = new LauncherImageFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launcher_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateImages();
    }


    private void updateImages() {
        // These defaults apply to any position outside 0 to 3, so such a page looks the same as
        // pages 0 and 1.
        int id = R.drawable.bg1;
        int resTextId = R.drawable.text1;
        boolean showText2 = false;
        switch (mPosition) {
            case 0:
            case 1:
                id = R.drawable.bg1;
                resTextId = R.drawable.text1;
                showText2 = false;
                break;
            case 2:
                id = R.drawable.bg2;
                resTextId = R.drawable.text2;
                showText2 = false;
                break;
            case 3:
                id = R.drawable.bg3;
                resTextId = R.drawable.text3;
                showText2 = true;
                break;
        }
        // Picasso loads the background asynchronously, while the text images below are set at
        // once.
        Picasso.with(getActivity()).load(id).into(backgroundImage);
        // Pages other than 3 show one text image and hide the icon, button and bottom text. Page 3
        // instead puts its text in textImage2 and reveals the icon, button and bottom text; for
        // example, mPosition 3 gives bg3 in the background and text3 in textImage2.
        if (!showText2) {
            textImage.setImageResource(resTextId);
            textImage.setVisibility(View.VISIBLE);
            textImage2.setVisibility(View.GONE);
            iconImage.setVisibility(View.INVISIBLE);
            buttonImage.setVisibility(View.GONE);
            bottomTextImage.setVisibility(View.GONE);
        } else {
            textImage2.setImageResource(resTextId);
            textImage.setVisibility(View.INVISIBLE);
            textImage2.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            buttonImage.setVisibility(View.VISIBLE);
            bottomTextImage.setVisibility(View.VISIBLE);
        }
    }

    void openHomeScreen() {
        // Only the last page acts on the button. Finishing the activity means pressing back from
        // the home screen does not return to these pages.
        if (mPosition == 3) {
            startActivity(new Intent(getActivity(), HomeScreenActivity.class));
            getActivity().finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same TAG, so each visible period is timed
        // once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must happen here, before onViewCreated runs updateImages, which reads every
        // injected field.
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields after the view is destroyed, so the fragment holds no view
        // references while it has no view.
        ButterKnife.reset(this);
    }
}
