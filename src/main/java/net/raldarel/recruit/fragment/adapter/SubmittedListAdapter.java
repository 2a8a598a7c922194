/*
 * Adapts a list of submitted applications to ListView rows of four kinds: chat, regular (mail),
 * nowhere and section divider. getItemViewType picks the kind from flags on each
 * SubmittedCassetteDto, and getView dispatches to one builder per kind; all but the section
 * builder reuse the recycled row through a view holder kept in its tag. Chat rows tag their two
 * buttons with the row position and register this adapter as their click listener. onClick reads
 * that position back, recomputes the chat end date (publication end plus 30 days), and hands off
 * to SubmittedFragment to log in or enter the chat room.
 */
package net.raldarel.recruit.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.api.response.MyJobIndeedPlusOrPPP;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.fragment.SubmittedFragment.SubmittedCassetteDto;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.DateUtil;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PicassoHelper;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Implements OnClickListener so one adapter instance serves the chat buttons of every row, telling
 * rows apart by the position stored in each button's tag.
 */
public class SubmittedListAdapter extends ArrayAdapter<SubmittedCassetteDto> implements OnClickListener {
    /**
     * ListView requires getItemViewType to return values from 0 to getViewTypeCount() minus 1, so
     * these four values must stay dense and match VIEW_TYPE_COUNT; otherwise a recycled row of one
     * layout could reach another builder and its holder cast would fail.
     */
    private static final int TYPE_CHAT = 0; // チャット
    private static final int TYPE_MAIL = 1; // 通常
    private static final int TYPE_NOWHERE = 2;
    private static final int TYPE_SECTION = 3; // セクション
    private static final int VIEW_TYPE_COUNT = 4;

    /**
     * Days added to the publication end date to get the date after which the chat is treated as
     * ended.
     */
    private static final int CHAT_DAYS = 30; // チャット掲載期限は30日固定
    /**
     * Shown for any nonzero unread count; the actual count is not displayed.
     */
    private static final String UNREAD_MESSAGE_BADGE = "1";
    private static final String NOT_REGISTER_PW_BADGE = "New";

    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private Fragment mFragment = null;
    /**
     * Unboxed in getChatView when a live chat row is bound, so it must be non-null by then; true
     * selects the shorter applied-date string.
     */
    private Boolean mSmallScreenSize = null;

    /**
     * コンストラクタ
     */
    public SubmittedListAdapter(Context context, List<SubmittedCassetteDto> List, LayoutInflater inflater,
                                Fragment fragment, Boolean smallSizeFlg) {
        // Resource id -1 because getView is overridden, so the base class never inflates rows
        // itself.
        super(context, -1, List);
        this.mInflater = inflater;
        this.mContext = context;
        this.mFragment = fragment;
        this.mSmallScreenSize = smallSizeFlg;
    }

    /**
     * チャット終了日の取得(掲載終了日に30日加算)
     *
     * @param pubmtEndDt
     * @return チャット終了日(未取得の場合はnull)
     */
    private Date getChatEndDt(String pubmtEndDt) {
        // Calendar rolls month and year boundaries, so an end date late in a month yields a chat
        // end date in the following month. Any exception thrown while parsing or adding is logged
        // and turned into a null result.
        try {
            Date date = DateUtil.getDate(pubmtEndDt);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // 掲載終了日に30日加算して返却する
            cal.add(Calendar.DATE, CHAT_DAYS);

            return cal.getTime();
        } catch (Exception e) {
            LogUtil.e("TOWN", "SubmittedListAdapter#getChatEndDt:", e);
            return null;
        }
    }

    /**
     * チャットカセット表示
     *
     * @param submittedDto
     * @param roomInfoDto
     * @param position
     * @param convertView
     * @param parent
     * @return チャット用View
     */
    @SuppressLint("SetTextI18n")
    private View getChatView(SubmittedDto submittedDto, ChatRoomInfoDto roomInfoDto, int position, View convertView,
                             ViewGroup parent) {
        // Binds one chat row; roomInfoDto must be non-null because its token, unread count and
        // password flag are read whenever the chat has not ended.
        ChatViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.job_list_cassette_chat, parent, false);
            // ViewHolderをtag設定
            holder = new ChatViewHolder();
            holder.root = convertView.findViewById(R.id.chat_cassette_root_framelayout);
            holder.companyNameTextView =  convertView.findViewById(R.id.chat_cassette_company_name_textview);
            holder.jobTypeTextView =  convertView.findViewById(R.id.chat_cassette_occupation_textview);
            holder.salaryTextView =  convertView.findViewById(R.id.chat_cassette_salary_textview);
            holder.accessTextView =  convertView.findViewById(R.id.chat_cassette_access_textview);
            holder.publishedLimitTextView =  convertView.findViewById(R.id.chat_cassette_published_limit_textview);
            holder.chatEndTextView = convertView.findViewById(R.id.chat_cassette_chat_end_textview);
            holder.chatLoginLayout =  convertView.findViewById(R.id.chat_cassette_login_chat_layout);
            // Listeners are attached once, at inflation; only the position tags below change per
            // bind.
            holder.chatLoginLayout.setOnClickListener(this);
            holder.enterChatRoomLayout =  convertView.findViewById(R.id.chat_cassette_enter_chat_room_layout);
            holder.enterChatRoomLayout.setOnClickListener(this);
            holder.chatBadgeText = convertView.findViewById(R.id.chat_cassette_badge_text_view);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

        // Re-tagged on every bind because a recycled row may now show a different position;
        // onClick relies on this tag to find the item.
        holder.chatLoginLayout.setTag(position);
        holder.enterChatRoomLayout.setTag(position);

        //業種表示
        String title = submittedDto.jbTypeTxt;
        holder.jobTypeTextView.setText(title);

        //社名表示
        String subTitle = submittedDto.rqmtCmpnyNmTxt;
        holder.companyNameTextView.setText(subTitle);

        //給与表示
        String salary = submittedDto.salTxt;
        holder.salaryTextView.setText(salary);

        //アクセス表示
        String access = submittedDto.transpoAccsTxt;
        holder.accessTextView.setText(access);

        // 掲載期限
        Date chatEnd = getChatEndDt(submittedDto.pubmtEndDt);
        // An ended chat shows only its end date, while a live chat shows the applied date, one of
        // two buttons and possibly a badge.
        if (isChatEnd(chatEnd)) {
            // 掲載終了日表示
            String chatEndDate = FormatUtil.dateApiString(chatEnd); // →String変換
            // Two steps: the Date is first rendered as an API-style string, which the second
            // formatter turns into the display form.
            chatEndDate = FormatUtil.getFormatStringForSearchConditionHistory(chatEndDate); //String→変換
            holder.chatEndTextView.setText(chatEndDate + mContext.getString(R.string.submitted_chat_end_text));
            holder.chatEndTextView.setVisibility(View.VISIBLE);
            // 掲載日・ボタン・バッジそれぞれ非表示
            holder.publishedLimitTextView.setVisibility(View.GONE);
            holder.enterChatRoomLayout.setVisibility(View.GONE);
            holder.chatLoginLayout.setVisibility(View.GONE);
            holder.chatBadgeText.setVisibility(View.GONE);
        } else {
            // 掲載期限 申し込み日時表示
            holder.chatEndTextView.setVisibility(View.GONE);
            String publishedDate = FormatUtil.getFormatStringForAppliedDate(submittedDto.updateTime);
            String appliedText;
            // Same applied date, but the text comes from a separate resource for small screens.
            if (mSmallScreenSize) {
                appliedText = mContext.getString(R.string.submitted_applied_text_320_dp, publishedDate);
            } else {
                appliedText = mContext.getString(R.string.submitted_applied_text, publishedDate);
            }
            holder.publishedLimitTextView.setText(appliedText);
            holder.publishedLimitTextView.setVisibility(View.VISIBLE);
            // An empty or null token means the room cannot be entered directly, so the login
            // button is offered; otherwise the enter-room button is shown.
            if (TextUtils.isEmpty(roomInfoDto.token)) {
                // ログイン前(ル―ムキー)ボタン表示
                holder.enterChatRoomLayout.setVisibility(View.GONE);
                holder.chatLoginLayout.setVisibility(View.VISIBLE);
            } else {
                // ログイン後ボタン表示
                holder.enterChatRoomLayout.setVisibility(View.VISIBLE);
                holder.chatLoginLayout.setVisibility(View.GONE);
            }
            // バッジ表示
            if (roomInfoDto.unreadCount != 0) {
                // 未読あり
                holder.chatBadgeText.setText(UNREAD_MESSAGE_BADGE);
                holder.chatBadgeText.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(roomInfoDto.firstPwFlg, "0")) {
                    // 未登録あり
                    holder.chatBadgeText.setText(NOT_REGISTER_PW_BADGE);
                    holder.chatBadgeText.setVisibility(View.VISIBLE);
                } else {
                    // 未登録・未読なし
                    holder.chatBadgeText.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * 求人情報カセット表示
     *
     * @param submittedDto
     * @param convertView
     * @param parent
     * @return View
     */
    @SuppressLint("SetTextI18n")
    private View getMailView(SubmittedDto submittedDto, View convertView, ViewGroup parent) {
        // Binds a regular row; unlike chat rows it has no click targets of its own, so the whole
        // row is handled by the ListView.
        MailViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.job_list_cassette, parent, false);
            // ViewHolderをtag設定
            holder = new MailViewHolder();
            holder.root = convertView.findViewById(R.id.cassette_root_framelayout);
            holder.employFrmTag = convertView.findViewById(R.id.cassette_employ_frm_tag);
            holder.companyNameTextView = convertView.findViewById(R.id.cassette_company_name_textview);
            holder.jobTypeTextView = convertView.findViewById(R.id.cassette_occupation_textview);
            holder.salaryTextView = convertView.findViewById(R.id.cassette_salary_textview);
            holder.accessTextView = convertView.findViewById(R.id.cassette_access_textview);
            holder.publishedLimitTextView = convertView.findViewById(R.id.cassette_published_limit_textview);
            holder.keepButton = convertView.findViewById(R.id.cassette_keep_layout);
            // お気に入りボタンは表示しない
            holder.keepButton.setVisibility(View.GONE);
            holder.shopImage = convertView.findViewById(R.id.job_list_shop_image);
            convertView.setTag(holder);
        } else {
            holder = (MailViewHolder) convertView.getTag();
            // A recycled row may still have a pending image load for its previous item; cancelling
            // it keeps that image from landing after the new one.
            PicassoHelper.cancelRequest(mContext, holder.shopImage);
        }

        //画像表示
        setShopImageView(submittedDto, holder.shopImage);

        // 雇用形態タグの表示
        if (MyJobIndeedPlusOrPPP.getSourceType(submittedDto.indeedPlusOrPPP) == MyJobIndeedPlusOrPPP.INDEED_PLUS) {
            holder.employFrmTag.setText(submittedDto.employmentAttribute);
            holder.employFrmTag.setVisibility(View.VISIBLE);
        } else {
            holder.employFrmTag.setVisibility(View.GONE);
        }

        //業種表示
        String title = submittedDto.jbTypeTxt;
        holder.jobTypeTextView.setText(title);

        //社名表示
        String subTitle = submittedDto.rqmtCmpnyNmTxt;
        holder.companyNameTextView.setText(subTitle);

        //給与表示
        String salary = submittedDto.salTxt;
        holder.salaryTextView.setText(salary);

        //アクセス表示
        String access = submittedDto.transpoAccsTxt;
        // Only null hides the access line; an empty string leaves it visible with empty text.
        if (access == null) {
            holder.accessTextView.setVisibility(View.GONE);
        } else {
            holder.accessTextView.setText(access);
            holder.accessTextView.setVisibility(View.VISIBLE);
        }

        //応募日表示
        String publishedDate = FormatUtil.getFormatStringForAppliedDate(submittedDto.updateTime);
        holder.publishedLimitTextView.setText(mContext.getString(R.string.submitted_applied_text, publishedDate));
        holder.publishedLimitTextView.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * nowhereカセットを表示
     *
     * @param submittedDto
     * @param convertView
     * @param parent
     * @return View
     */
    @SuppressLint("SetTextI18n")
    private View getNowhereView(SubmittedDto submittedDto, View convertView, ViewGroup parent) {
        // Binds a nowhere row, which shows nothing but the applied date.
        NowhereViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.nowhere_cassette, parent, false);
            // ViewHolderをtag設定
            holder = new NowhereViewHolder();
            holder.appliedDateTextView =  convertView.findViewById(R.id.cassette_applied_day_textview);
            convertView.setTag(holder);
        } else {
            holder = (NowhereViewHolder) convertView.getTag();
        }

        //応募日表示
        String publishedDate = FormatUtil.getFormatStringForAppliedDate(submittedDto.updateTime);
        holder.appliedDateTextView.setText(mContext.getString(R.string.submitted_applied_text, publishedDate));
        holder.appliedDateTextView.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * セクション 句点 を表示
     */
    private View getSectionView(ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView; no data is bound, so no
        // holder is needed.
        return mInflater.inflate(R.layout.submitted_list_punctuation_mail, parent, false);
    }

    /**
     * チャット掲載期限が過ぎたか否かを判定
     */
    private boolean isChatEnd(Date chatEnd) {
        // A null chatEnd, from an unparsable end date, is passed through unchanged to
        // DateUtil.isPastDate.
        return DateUtil.isPastDate(chatEnd);
    }

    /**
     * 画像表示
     *
     * @param item
     * @param shopImage
     */
    private void setShopImageView(SubmittedDto item, ImageView shopImage) {
        // Picks the first non-empty URL in order: imgFileNmFre, then the first twnLImg entry, then
        // the first imgInfo entry's large file. For example, an empty imgFileNmFre with a
        // non-empty twnLImg uses twnLImg.get(0).imgFileNm and never looks at imgInfo.
        String url = item.imgFileNmFre;
        if (TextUtils.isEmpty(url)) {
            if (item.twnLImg != null && item.twnLImg.size() > 0) {
                url = item.twnLImg.get(0).imgFileNm;
            }
        }

        if (TextUtils.isEmpty(url)) {
            if (item.imgInfo != null && item.imgInfo.size() > 0) {
                url = item.imgInfo.get(0).imgFileNmLarge;
            }
        }

        // The same placeholder drawable serves as the load error image and as the no-URL image, so
        // both cases look alike.
        if (!TextUtils.isEmpty(url)) {
            //画像を表示
            PicassoHelper.getInstanceAndSafeLoadCacheOn(mContext, url)
                    .error(R.drawable.job_list_no_shop_image)
                    .into(shopImage);
        } else {
            // Clears whatever drawable the recycled ImageView held before setting the placeholder.
            shopImage.setImageResource(0);
            shopImage.setImageResource(R.drawable.job_list_no_shop_image);
        }
    }

    /**
     * view type count取得
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * 項目に表示されているViewを識別するIDを返す
     * @param position 項目の位置
     * @return
     * TYPE_CHAT = 0;      チャット
     * TYPE_MAIL = 1;      メール
     * TYPE_NOWHERE = 2;   nowhere
     * TYPE_SECTION = 3;   セクション
     */
    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: section, then chat, then nowhere, with regular as the
        // default. An item flagged as both chat and nowhere is therefore rendered as chat.
        SubmittedCassetteDto cassetteDto = getItem(position);
        if (cassetteDto.isSection) {
            return TYPE_SECTION;
        }

        if (cassetteDto.isChat()) {
            return TYPE_CHAT;
        }

        if (cassetteDto.isNowhere()) {
            return TYPE_NOWHERE;
        }
        return TYPE_MAIL;
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        // roomInfoDto is read for every row but used only by the chat builder.
        final SubmittedCassetteDto submittedCassetteDto = getItem(position);
        final SubmittedDto submittedDto = submittedCassetteDto.submittedDto;
        final ChatRoomInfoDto roomInfoDto = submittedCassetteDto.roomInfoDto;

        // getItemViewType is re-evaluated for each comparison, up to three times per call, with
        // the same result each time.
        if (getItemViewType(position) == TYPE_CHAT) {
            // チャットカセット表示
            return getChatView(submittedDto, roomInfoDto, position, convertView, parent);
        } else if (getItemViewType(position) == TYPE_MAIL) {
            // 通常カセット表示
            return getMailView(submittedDto, convertView, parent);
        } else if (getItemViewType(position) == TYPE_NOWHERE) {
            // nowhereカセット表示
            return getNowhereView(submittedDto, convertView, parent);
        } else {
           // セクション表示
            return getSectionView(parent);
        }
    }

    /**
     * セクションでもnowhereでもなければtrue
     * @param position 項目の位置
     * @return
     */
    @Override
    public boolean isEnabled(int position) {
        // Section and nowhere rows cannot be selected or tapped in the ListView; chat and regular
        // rows can, and chat buttons also get their own clicks through onClick.
        SubmittedCassetteDto cassetteDto = getItem(position);
        if (cassetteDto.isSection) {
            return false;
        }
        if (cassetteDto.isNowhere()) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickUtil.isClickEvent reports false, so the tap is ignored.
        if (!ClickUtil.isClickEvent()) {
            return;
        }

        // Only views tagged with a position in getChatView carry on past this check.
        if (v.getTag() == null) {
            return;
        }

        int position = (int) v.getTag();
        // The stored position can outlive a shrinking list, so positions at or beyond the count
        // are dropped instead of calling getItem out of range.
        if (getCount() <= position) {
            return;
        }

        SubmittedCassetteDto cassetteDto = getItem(position);
        SubmittedDto submittedDto = cassetteDto.submittedDto;
        ChatRoomInfoDto roomInfoDto = cassetteDto.roomInfoDto;
        // Recomputed at tap time, so a row bound while the chat was live but tapped after expiry
        // passes true to the fragment.
        Date chatEnd = getChatEndDt(submittedDto.pubmtEndDt);
        // チャットカセット用の処理のみ
        switch (v.getId()) {
            case R.id.chat_cassette_login_chat_layout:
                // Navigation and tracking happen only when the hosting fragment is a
                // SubmittedFragment; with any other fragment the tap does nothing.
                if (mFragment instanceof SubmittedFragment) {
                    ((SubmittedFragment) mFragment).moveToLogin(submittedDto, roomInfoDto, isChatEnd(chatEnd), SubmittedFragment.ChatTransitionSource.CHAT_CASSETTE);
                    SiteCatalystUtil.trackEventTapChatButton(
                            getContext(), submittedDto.rqmtId, roomInfoDto);
                }
                break;
            case R.id.chat_cassette_enter_chat_room_layout:
                // Enters the room with the token already stored on roomInfoDto and records the
                // same tap event as the login button.
                if (mFragment instanceof SubmittedFragment) {
                    ((SubmittedFragment) mFragment).moveToChatRoom(submittedDto, roomInfoDto, roomInfoDto.token, isChatEnd(chatEnd), SubmittedFragment.ChatTransitionSource.CHAT_CASSETTE);
                    SiteCatalystUtil.trackEventTapChatButton(
                            getContext(), submittedDto.rqmtId, roomInfoDto);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Caches the chat row's views, looked up once at inflation and stored in the row's tag.
     */
    protected static class ChatViewHolder {
        FrameLayout root;
        TextView companyNameTextView;
        TextView jobTypeTextView;
        TextView salaryTextView;
        TextView accessTextView;
        TextView publishedLimitTextView;
        TextView chatEndTextView;
        LinearLayout chatLoginLayout;
        LinearLayout enterChatRoomLayout;
        TextView chatBadgeText;
    }

    /**
     * Caches the regular row's views; shopImage is also the target whose pending load is cancelled
     * on reuse.
     */
    protected static class MailViewHolder {
        FrameLayout root;
        TextView employFrmTag;
        TextView companyNameTextView;
        TextView jobTypeTextView;
        TextView salaryTextView;
        TextView accessTextView;
        TextView publishedLimitTextView;
        LinearLayout keepButton;
        ImageView shopImage;
    }

    /**
     * Holds the only view a nowhere row binds.
     */
    protected static class NowhereViewHolder {
        TextView appliedDateTextView;
    }
}
