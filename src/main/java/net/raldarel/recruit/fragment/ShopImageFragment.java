/*
 * Shows a job's photos full-screen in a swipeable ViewPager, opening at an index passed in the
 * arguments, with a caption and a current/total counter. onCreateView reads the JobDetailDto and
 * builds one ExpandableImageView per photo into mShopImages, taken from twnLImg when it has
 * entries, otherwise from an optional imgFileNmFre photo followed by the imgInfo entries.
 * ShopImageAdapter is then installed as both adapter and page listener; it serves those prebuilt
 * views rather than making new ones, and each page change refreshes the caption and counter
 * through setText. Each Picasso load reports back to this fragment, and once the reported loads
 * reach the number of photos the adapter is told to refresh.
 */
package net.raldarel.recruit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Callback;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.ui.ExpandableImageView;
import net.raldarel.recruit.util.PicassoHelper;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 写真拡大画面担当
 */
public class ShopImageFragment extends BaseFragment implements Callback {

    /**
     * Counts finished Picasso loads, successes and errors together, and is compared with
     * mShopImages.length.
     */
    private int mShopImageGetCount = 0;
    private ViewPager mBannerViewPager;
    /**
     * Built only while null, so a second onCreateView on the same instance reuses the existing
     * views and captions.
     */
    private ExpandableImageView[] mShopImages;
    /**
     * Overwritten by the "DETAIL_SHOP_IMAGE_FLAG" argument (null if that key is missing) and only
     * passed on to tracking.
     */
    private String mShopImageViewFlg = "off";

    /**
     * Parallel to mShopImages, but filled only in the twnLImg branch; in the other branch every
     * entry stays null, so the caption view shows no text.
     */
    private String[] mCationText;
    private JobDetailDto mJobDetailDto;

    /**
     * Stays 0 when the arguments lack "job_detail", so the pager then opens on the first photo.
     */
    private int mCurrentIndex;
    private TextView mCaptionText;
    private TextView mPresentText;
    private ShopImageAdapter mShopImageAdapter;

    /**
     * 写真表示用Adapter
     */
    private class ShopImageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public void destroyItem(ViewGroup container, int position,  @NotNull Object object) {
            // Only detaches the view; the instance stays in mShopImages so instantiateItem can add
            // the same view again later.
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            return mShopImages.length;
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Replaces the LinearLayout params set in createImageView with ViewPager params each
            // time the page is attached.
            ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
            mParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mShopImages[position].setLayoutParams(mParams);
            mShopImages[position].setAdjustViewBounds(true);
            mShopImages[position].setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(mShopImages[position]);

            return mShopImages[position];
        }

        @Override
        public boolean isViewFromObject(View arg0,  @NotNull Object arg1) {
            // instantiateItem returns the view itself as the page key, so plain equality matches a
            // page to its view.
            return arg0.equals(arg1);
        }

        @Override
        public void onPageSelected(int position) {
            setText(position);
            // Runs on the newly selected photo after the caption and counter update.
            mShopImages[position].reformatImage();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Do nothing
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing
        }
    }

    /**
     * ImageView生成処理
     *
     * @param context  必須。背景色の取得に使用
     * @param imgFileNmLarge 大きい画像ファイル名
     * @param index     配列インデックス
     */
    private void createImageView(@NonNull Context context, String
                                         imgFileNmLarge, int index) {
        // The view is built with getActivity(), while the passed context is used only for the
        // background color.
        ExpandableImageView imageView = new ExpandableImageView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // An empty file name gets the placeholder directly; no Picasso load starts, so that slot
        // makes no callback.
        if (!TextUtils.isEmpty(imgFileNmLarge)) {
            // With this fragment as callback, every started load, successful or failed, increments
            // mShopImageGetCount exactly once.
            PicassoHelper.getInstanceAndSafeLoad(getActivity(), imgFileNmLarge)
                    .error(R.drawable.detail_web_shop_nophoto_img).into(imageView, this);
        } else {
            imageView.setImageResource(R.drawable.detail_web_shop_nophoto_img);
        }
        mShopImages[index] = imageView;
    }

    private void setText(int position) {
        if (mCaptionText != null) {
            this.mCaptionText.setText(mCationText[position]);
        }
        // The counter is one-based: position 0 shows "1".
        mPresentText.setText(String.valueOf(position + 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mShopImageLayout =
                inflater.inflate(R.layout.shop_image_fragment, container, false);

        // The index and flag are read only when "job_detail" is present; getInt falls back to 0
        // for a missing index.
        if (getArguments() != null && getArguments().containsKey("job_detail")) {
            // 仕事の詳細情報を取得
            mJobDetailDto = (JobDetailDto) getArguments().getParcelable("job_detail");
            // 写真画面のインデックスを取得
            mCurrentIndex = getArguments().getInt(
                    "shop_image_index");
            mShopImageViewFlg = getArguments().getString("DETAIL_SHOP_IMAGE_FLAG");
        }

        // ActionBar設定
        ActionBar actionBar = getActionBar();
        if (getActionBar() != null) {
            actionBar.setTitle(null);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
        // 画像のフェードアニメーション
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);

        mBannerViewPager = (ViewPager) mShopImageLayout
                .findViewById(R.id.shop_image_list_banner_viewpager);
        mCaptionText = (TextView) mShopImageLayout.findViewById(R.id.shop_image_caption_text);
        mPresentText = (TextView) mShopImageLayout.findViewById(R.id.shop_image_present_number);
        TextView totalNumberText = mShopImageLayout.findViewById(R.id.shop_image_total_number);

        // && binds tighter than ||, so the pager is hidden when the DTO is null, or when twnLImg
        // is empty and either mediaCtgryCd is neither "51" nor "52" or there is neither an imgInfo
        // entry nor an imgFileNmFre. Example: empty twnLImg, code "51", imgFileNmFre set and
        // imgInfo empty gives one photo; any non-empty twnLImg shows the pager whatever the code.
        if (mJobDetailDto == null || CollectionUtils.isEmpty(mJobDetailDto.twnLImg) && (
                (!TextUtils.equals(mJobDetailDto.mediaCtgryCd, "51") && !TextUtils.equals(mJobDetailDto.mediaCtgryCd, "52"))
                        || (CollectionUtils.isEmpty(mJobDetailDto.imgInfo) && TextUtils.isEmpty(mJobDetailDto.imgFileNmFre))
        )) {
            mBannerViewPager.setVisibility(View.GONE);
        } else {
            if (mShopImages == null) {
                Context context = requireContext();
                if (!CollectionUtils.isEmpty(mJobDetailDto.twnLImg)) {
                    int length = mJobDetailDto.twnLImg.size();
                    mShopImages = new ExpandableImageView[length];
                    mCationText = new String[length];
                    for (int i = 0; i < length; i++) {
                        createImageView(context, mJobDetailDto.twnLImg.get(i).imgFileNm, i);
                        mCationText[i] = mJobDetailDto.twnLImg.get(i).captTxt;
                    }
                    totalNumberText.setText(String.valueOf(length));
                } else {
                    // Example: imgFileNmFre set and three imgInfo entries give length 4; the free
                    // photo goes to index 0 and imgInfo entry i to index i + 1.
                    int length = (!TextUtils.isEmpty(mJobDetailDto.imgFileNmFre) ? 1 : 0) +
                            (mJobDetailDto.imgInfo != null ? mJobDetailDto.imgInfo.size() : 0);
                    mShopImages = new ExpandableImageView[length];
                    mCationText = new String[length];

                    int indexShift = 0;
                    if (!TextUtils.isEmpty(mJobDetailDto.imgFileNmFre)) {
                        createImageView(context, mJobDetailDto.imgFileNmFre, indexShift);
                        indexShift++;
                    }

                    // Runs imgInfo.size() times; if imgInfo is null, length equals indexShift and
                    // the loop body never runs.
                    for (int i = 0; i < length - indexShift; i++) {
                        createImageView(context, mJobDetailDto.imgInfo.get(i).imgFileNmLarge,i + indexShift);
                    }
                    totalNumberText.setText(String.valueOf(length));
                }
            }

            // Adapterを設定
            mShopImageAdapter = new ShopImageAdapter();
            setShopImageAdapter(mShopImageAdapter);

            // オフスクリーンページ数を3に変更
            if (mShopImages.length > 1) {
                mBannerViewPager.setOffscreenPageLimit(3);
            }
        }

        // SiteCatalyst Tracking
        if (mJobDetailDto != null) {
            // Tracking runs whenever a DTO arrived, even if the pager was hidden.
            SiteCatalystUtil.trackPageViewDetailShopImage(getActivity(), "写真画面起動", mJobDetailDto, mShopImageViewFlg);
        }

        return mShopImageLayout;
    }

    protected void setShopImageAdapter(ShopImageAdapter pAdapter) {
        mBannerViewPager.setAdapter(pAdapter);
        mBannerViewPager.addOnPageChangeListener(pAdapter);
        // ViewPager表示位置:ギャラリーの表示位置
        mBannerViewPager.setCurrentItem(mCurrentIndex);
        setText(mCurrentIndex);
    }

    @Override
    public void onError(Exception e) {
        // Errors count toward completion like successes; for three photos the third finished load
        // triggers the refresh, whatever its outcome.
        mShopImageGetCount++;
        if (mShopImageGetCount == mShopImages.length && mBannerViewPager != null && mShopImageAdapter != null) {
            // 読み込み完了後、Paggerのリロード。
            mShopImageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onSuccess() {
        // Shares the counter with onError, so the refresh fires on whichever callback brings the
        // count to the number of photos.
        mShopImageGetCount++;
        if (mShopImageGetCount == mShopImages.length && mBannerViewPager != null && mShopImageAdapter != null) {
            // 読み込み完了後、Paggerのリロード。
            mShopImageAdapter.notifyDataSetChanged();

        }
    }
}
