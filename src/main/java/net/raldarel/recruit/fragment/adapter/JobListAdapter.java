/*
 * Binds job DTOs into list rows (cassettes) and toggles each job's keep state. getView inflates or
 * reuses a row and caches its views in a ViewHolder. It fills the text and image, then sets the
 * already-read label, new icon, keep button and deadline line from state loaded by
 * readAlreadyReadList and readKeepList. The deadline line is drawn by ApplyDeadlineTextViewHelper,
 * which calls back into the inner JobListApplyDisplayRule; that rule shares the row being bound,
 * so it must be given the holder before each setApplyDeadline call. onClick handles the keep
 * button by writing KeepDao, updating mKeepList and redrawing, then passes the click to the outer
 * listener.
 */
package net.raldarel.recruit.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import net.raldarel.recruit.R;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.ds.appdata.dao.AlreadyReadDao;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.util.ApplyDeadlineTextViewHelper;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.PicassoHelper;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 求人側のListViewのためのAdapter.
 */
public abstract class JobListAdapter extends ArrayAdapter<JobListDto> implements View.OnClickListener {

    private static final String TAG = JobListAdapter.class.getSimpleName();

    /**
     * カセットに表示するものを持つViewHolderクラス.
     */
    protected static class ViewHolder {
        LinearLayout cassetteLayout;
        FrameLayout root;
        ImageView shopImage;
        ImageView newIcon;
        TextView companyNameTextView;
        TextView jobTypeTextView;
        TextView salaryTextView;
        TextView accessTextView;
        LinearLayout keepLayout;
        TextView keepText;
        TextView publishedLimitTextView;
        TextView alreadyReadTextView;
    }

    /**
     * お気に入りリスト.
     */
    public ArrayList<JobListDto> mKeepList = new ArrayList<JobListDto>();
    /** お気に入りリストの読み込み方法を切り替えるフラグ.trueの場合はDBから全件を読み込む.*/
    protected boolean mKeepListExpired = true;

    /** 既読HashSet. */
    private TreeSet<String> mAlreadyReadHashSet;
    /** 既読表示を行う場合true. */
    private boolean showAlreadyRead;

    /** LayoutInflater.*/
    private LayoutInflater mInflater;

    /** Context. */
    private Context mContext;

    /** OnClickListener. */
    private View.OnClickListener mOnClickListener;

    /**
     * Turns a DTO's deadline data into text on publishedLimitTextView by calling back into
     * mApplyDeadlineRule for each case; it is built once and reused for every row.
     */
    private final ApplyDeadlineTextViewHelper mApplyDeadlineHelper;
    /**
     * Kept apart from the helper so getView can hand it the current row's holder before each bind.
     */
    private final JobListApplyDisplayRule mApplyDeadlineRule;

    /** Constructor.
     *
     * Contextを保持。
     * カセットのインフレーターを保持。
     *
     * @param context ApplicationContext
     * @param objects List
     * @param inflater LayoutInflater
     * @param onClickListener OnClickListener
     * @param showAlreadyRead 既読表示を行う場合true
     */
    protected JobListAdapter(Context context, List<JobListDto> objects, LayoutInflater inflater, View.OnClickListener onClickListener, boolean showAlreadyRead) {
        // getView is overridden and inflates job_list_cassette itself, so this resource id is not
        // used to build rows.
        super(context, -1, objects);
        mContext = context;
        mInflater = inflater;
        mOnClickListener = onClickListener;
        this.showAlreadyRead = showAlreadyRead;
        mApplyDeadlineRule = new JobListApplyDisplayRule();
        mApplyDeadlineHelper = new ApplyDeadlineTextViewHelper(mApplyDeadlineRule);
    }

    /**
     * Restores the normal colors and the plain pay and traffic icons on every bind, because a
     * recycled row may still carry the dimmed half_alpha styling that setApplyLimitLayout applied
     * for an expired job.
     */
    private void initDefaultColor(@NonNull ViewHolder holder) {
        int colorCompanyName = ContextCompat.getColor(mContext, R.color.search_result_list_company_name);
        int colorOccupation = ContextCompat.getColor(mContext, R.color.search_result_list_occupation_text);
        int colorText = ContextCompat.getColor(mContext, R.color.search_result_list_text);
        int colorLimitText = ContextCompat.getColor(mContext, R.color.search_result_list_limit_text);

        holder.companyNameTextView.setTextColor(colorCompanyName);
        holder.jobTypeTextView.setTextColor(colorOccupation);
        holder.salaryTextView.setTextColor(colorText);
        holder.accessTextView.setTextColor(colorText);
        holder.publishedLimitTextView.setTextColor(colorLimitText);

        holder.salaryTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_list_icon_pay, 0, 0, 0);
        holder.accessTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_list_icon_traffic, 0, 0, 0);
    }

    /**
     * Looks up each child view once per inflated row; the holder is then stored as the row's tag
     * so recycled rows skip findViewById.
     */
    private void initHolder(ViewHolder holder, View cassetteView) {
        holder.root = (FrameLayout) cassetteView.findViewById(R.id.cassette_root_framelayout);
        holder.newIcon = (ImageView) cassetteView.findViewById(R.id.cassette_new_icon_imageview);
        holder.companyNameTextView = (TextView) cassetteView.findViewById(R.id.cassette_company_name_textview);
        holder.jobTypeTextView = (TextView) cassetteView.findViewById(R.id.cassette_occupation_textview);
        holder.salaryTextView = (TextView) cassetteView.findViewById(R.id.cassette_salary_textview);
        holder.accessTextView = (TextView) cassetteView.findViewById(R.id.cassette_access_textview);
        holder.keepLayout = (LinearLayout) cassetteView.findViewById(R.id.cassette_keep_layout);
        holder.keepText = (TextView) cassetteView.findViewById(R.id.cassette_keep_text);
        holder.publishedLimitTextView = (TextView) cassetteView.findViewById(R.id.cassette_published_limit_textview);
        holder.alreadyReadTextView = (TextView) cassetteView.findViewById(R.id.cassette_already_read_textview);
        holder.cassetteLayout = (LinearLayout) cassetteView.findViewById(R.id.cassette_root_linearlayout);
        holder.shopImage = (ImageView) cassetteView.findViewById(R.id.job_list_shop_image);
    }

    /**
     * お気に入り追加のログを送信する
     * @param item DTO
     */
    private void sendLogKeepAdd(JobListDto item) {
        // Compares wrkPrjCd against one fixed code: a match sends the RARE keep-add events to
        // AppsFlyer and Firebase, and any other value, including null, sends the ordinary keep-add
        // events.
        if (TextUtils.equals("3730", item.wrkPrjCd)) {
            AppsFlyerUtil.trackEventRareArbeitKeepListAdd(this.getContext());
            FirebaseAnalyticsSender.logEvent(this.getContext(), AfLog.EVENT_NAME_ADD_KEEP_RARE);
        } else {
            AppsFlyerUtil.trackEventKeeplistAdd(this.getContext());
            FirebaseAnalyticsSender.logEvent(this.getContext(), AfLog.EVENT_NAME_ADD_KEEP);
        }
    }

    /**
     * Picks the image URL: imgFileNm first, else the imgFileNm of the first twnImg entry, e.g. an
     * empty imgFileNm with two twnImg entries uses entry 0. If both are empty the placeholder is
     * set directly, and a failed Picasso load falls back to the same placeholder.
     */
    private void setShopImageView(JobListDto item, ImageView shopImage) {
        String imgUrl = item.imgFileNm;
        if (TextUtils.isEmpty(imgUrl)) {
            if (item.twnImg != null && item.twnImg.size() > 0) {
                imgUrl = item.twnImg.get(0).imgFileNm;
            }
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            PicassoHelper
                    .getInstanceAndSafeLoadCacheOn(mContext, imgUrl)
                    .error(R.drawable.job_list_no_shop_image)
                    .into(shopImage);
        } else {
            shopImage.setImageResource(0);
            shopImage.setImageResource(R.drawable.job_list_no_shop_image);
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: it is inflated, its listeners are wired once, and
        // its holder is kept in the tag; recycled rows reuse all of these.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.job_list_cassette, parent, false);

            holder = new ViewHolder();
            initHolder(holder, convertView);

            // お気に入りボタンのクリックイベントを登録
            holder.keepLayout.setOnClickListener(JobListAdapter.this);

            // タッチ位置を背景のホットスポットに設定する
            final View view = holder.cassetteLayout;
            // Passes each touch position to the background drawable as its hotspot so the ripple
            // starts under the finger; returning false leaves the event to normal click handling.
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("NewApi")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    view.getBackground().setHotspot(event.getX(), event.getY());
                    return false;
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row may still have a pending image load for its previous item; cancelling
            // it keeps that load from landing on this row for the new item.
            PicassoHelper.cancelRequest(mContext, holder.shopImage);
        }

        JobListDto item = getItem(position);
        holder.jobTypeTextView.setText(item.jbTypeTxt);
        holder.companyNameTextView.setText(item.cmpnyNmTxt);
        holder.salaryTextView.setText(item.salTxt);
        holder.accessTextView.setText(item.transpoAccsTxt);

        // Colors, visibilities and the image are reset on every bind because the same views are
        // reused across positions and the later steps only change what they need.
        initDefaultColor(holder);
        holder.publishedLimitTextView.setVisibility(View.VISIBLE);
        holder.keepLayout.setVisibility(View.VISIBLE);
        setShopImageView(item, holder.shopImage);

        // 既読表示
        if (showAlreadyRead) {
            // The label shows only when the feature is on, the set has been loaded by
            // readAlreadyReadList, and the set contains this job's rqmtId; before loading, every
            // row hides it.
            if (mAlreadyReadHashSet != null) {
                if (mAlreadyReadHashSet.contains(item.rqmtId)) {
                    holder.alreadyReadTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.alreadyReadTextView.setVisibility(View.GONE);
                }
            } else {
                holder.alreadyReadTextView.setVisibility(View.GONE);
            }
        } else {
            holder.alreadyReadTextView.setVisibility(View.GONE);
        }

        // New Iconを表示するかどうか
        if (showNewIcon() && FormatUtil.isNewFlag(item.pubmtStrtDtTxt)) {
            // The subclass decides through showNewIcon whether the icon applies at all;
            // FormatUtil.isNewFlag then judges the job's publish start date text.
            holder.newIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newIcon.setVisibility(View.GONE);
        }

        // The keep state comes from mKeepList in memory, so it reflects readKeepList and the
        // toggles made in onClick, not a fresh database read.
        if (DtoUtil.checkJobListByRqmtId(mKeepList, item.rqmtId)) {
            holder.keepLayout.setSelected(true);
            holder.keepText.setText(mContext.getResources().getString(R.string.label_cassette_keep_on));
        } else {
            holder.keepLayout.setSelected(false);
            holder.keepText.setText(mContext.getResources().getString(R.string.label_cassette_keep_off));
        }

        // onClick finds the item through this position tag; it is rewritten on every bind because
        // the view is recycled.
        holder.keepLayout.setTag(position);

        // The rule holds only one holder at a time, so it must be set right before
        // setApplyDeadline; onExpired dims the row in that holder, and a stale holder would dim a
        // different row.
        mApplyDeadlineRule.setViewHolder(holder);
        mApplyDeadlineHelper.setApplyDeadline(holder.publishedLimitTextView, item);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Returns early when ClickUtil.isClickEvent reports that this click should not be handled.
        if (!ClickUtil.isClickEvent()) {
            return;
        }

        // Only views tagged with a position, such as the keep button set up in getView, go on;
        // untagged views are neither toggled nor forwarded.
        if (view.getTag() == null) {
            return;
        }

        int position = (int) view.getTag();

        // The list may have shrunk since the tag was set, so a position at or past getCount, e.g.
        // 5 when five items remain, is ignored.
        if (getCount() <= position) {
            return;
        }
        JobListDto item = getItem(position);

        if (view.getId() == R.id.cassette_keep_layout) {

            // The database record decides the toggle, not mKeepList: an existing record for rqmtId
            // means remove, otherwise insert.
            KeepDao keepDao = new KeepDao(mContext);

            if (keepDao.findByRqmtId(item.rqmtId) != null) {
                keepDao.deleteByRqmtId(item.rqmtId);
                ToastUtil.showToast(mContext, R.string.toast_message_unkeeped);

                // お気に入りリストから削除する
                for (JobListDto keepItem : mKeepList) {
                    // Only the first match is removed, and breaking right after remove ends the
                    // for-each before its iterator can touch the modified list.
                    if (TextUtils.equals(keepItem.rqmtId, item.rqmtId)) {
                        mKeepList.remove(keepItem);
                        break;
                    }
                }

            } else {
                keepDao.insert(item);
                ToastUtil.showToast(mContext, R.string.toast_message_keeped);
                // The page name from the subclass identifies the screen in the SiteCatalyst event.
                SiteCatalystUtil.trackEventKeeplistAdd(mContext, getEventPageName(), item);
                sendLogKeepAdd(item);

                // お気に入りリストの先頭に登録する
                mKeepList.add(0, item);
            }
            // Redraws all rows so each keep button's selected state and label match the updated
            // mKeepList.
            notifyDataSetChanged();
        }

        // The outer listener gets the click after any keep toggle has already been written to the
        // database.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }

    /**
     * Page name passed to SiteCatalystUtil when a job is kept.
     */
    protected abstract String getEventPageName();

    /**
     * Subclass switch for the new icon; when it returns false the icon stays hidden whatever the
     * publish date.
     */
    protected abstract boolean showNewIcon();

    /**
     * 既読リストを読み込む.
     */
    public void readAlreadyReadList() {
        // Does nothing when already-read display is off, so the set stays null and getView hides
        // the label on every row.
        if (showAlreadyRead) {
            AlreadyReadDao dao = new AlreadyReadDao(mContext);
            mAlreadyReadHashSet = dao.getAlreadyReadHashSet();
        }
    }

    /**
     * お気に入りリストを読み込む.
     */
    public void readKeepList(){
        // mKeepListExpired starts true, so the first load takes every record through findAll; once
        // it is false, findAllWithSelectionApplicableSortUpdatetimeDesc is used instead. Either
        // way mKeepList is replaced, not merged.
        KeepDao dao = new KeepDao(mContext);
        if (mKeepListExpired) {
            mKeepList = dao.findAll();
        } else {
            mKeepList = dao.findAllWithSelectionApplicableSortUpdatetimeDesc();
        }
    }

    /**
     * Receives each deadline case from ApplyDeadlineTextViewHelper and writes its text and color;
     * every callback returns true and leaves the view untouched when mContext is null.
     */
    private class JobListApplyDisplayRule implements ApplyDeadlineTextViewHelper.DisplayRule {

        /**
         * 掲載期限の残り日数がこの値以下の時に赤字で表示する閾値
         * （この値より多い時には通常の色で表示する）
         */
        private static final int THREE_DAYS = 3;
        /**
         * ApplyLimitLayoutの見た目を変更するためViewHolderを保管するフィールド
         */
        private ViewHolder mViewHolder;

        /**
         * Dims the whole cassette for an expired job: the four text lines take the ended color and
         * the pay and traffic icons switch to their half_alpha versions. initDefaultColor undoes
         * this on the next bind.
         */
        private void setApplyLimitLayout(@NonNull ViewHolder holder) {
            int colorText = ContextCompat.getColor(mContext, R.color.job_list_apply_limit_end_text);
            holder.companyNameTextView.setTextColor(colorText);
            holder.jobTypeTextView.setTextColor(colorText);
            holder.salaryTextView.setTextColor(colorText);
            holder.accessTextView.setTextColor(colorText);

            holder.salaryTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_list_icon_pay_half_alpha, 0, 0, 0);
            holder.accessTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_list_icon_traffic_half_alpha, 0, 0, 0);
        }

        /**
         * Called by getView just before the helper runs, so mViewHolder points at the row
         * currently being bound.
         */
        private void setViewHolder(@NonNull ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public boolean onApplyDeadline(@NonNull TextView target, int value, ApplyDeadlineTextViewHelper.RemainingTimeType unit) {
            if (mContext != null) {
                // Formats the remaining value with the unit's string resource and shows the result
                // in red.
                target.setText(mContext.getString(R.string.job_list_apply_period, value, mContext.getString(unit.unitStrRes)));
                target.setTextColor(ContextCompat.getColor(mContext, R.color.raldarel_theme_color_accent_red));
            }
            return true;
        }

        @Override
        public boolean onExpired(@NonNull TextView target, String period, boolean isLongTerm) {
            if (mContext != null) {
                // Besides the red ended text, the whole row is dimmed through the holder stored by
                // setViewHolder.
                target.setText(R.string.job_list_apply_period_end);
                target.setTextColor(ContextCompat.getColor(mContext, R.color.raldarel_theme_color_accent_red));

                setApplyLimitLayout(mViewHolder);
            }
            return true;
        }

        @Override
        public boolean onSubmitted(@NonNull TextView target, String message) {
            if (mContext != null) {
                // Inserts the message from the helper into the applied text, shown in the normal
                // limit color.
                target.setText(mContext.getString(R.string.submitted_applied_text, message));
                target.setTextColor(ContextCompat.getColor(mContext, R.color.search_result_list_limit_text));
            }
            return true;
        }

        @Override
        public boolean onLongTerm(@NonNull TextView target) {
            if (mContext != null) {
                // Long-term postings show a fixed label in the normal limit color, with no count.
                target.setText(R.string.job_list_apply_period_long_term);
                target.setTextColor(ContextCompat.getColor(mContext, R.color.search_result_list_limit_text));
            }
            return true;
        }

        @Override
        public boolean onPublishDeadline(@NonNull TextView target, int value, ApplyDeadlineTextViewHelper.RemainingTimeType unit) {
            if (mContext != null) {
                target.setText(mContext.getString(R.string.job_list_publish_period, value, mContext.getString(unit.unitStrRes)));
                target.setTextColor(ContextCompat.getColor(mContext, R.color.search_result_list_limit_text));
                // Only whole days above THREE_DAYS keep the normal color, and anything else turns
                // red. For example, 5 DAYS stays normal, while 3 DAYS or any count in another unit
                // turns red.
                if(unit == ApplyDeadlineTextViewHelper.RemainingTimeType.DAYS && value > THREE_DAYS){
                    target.setTextColor(ContextCompat.getColor(mContext, R.color.search_result_list_limit_text));
                }else {
                    target.setTextColor(ContextCompat.getColor(mContext, R.color.raldarel_theme_color_accent_red));
                }
            }
            return true;
        }
    }
}
