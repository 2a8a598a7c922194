/*
 * Hosts the recruiting chat screen. onCreate reads the submitted-application DTO, the chat-room
 * DTO and a token from the intent extras, titles the toolbar with the company name, and adds a
 * ChatFragment built from the same extras under the tag "ChatFragment". onActivityResult later
 * finds the fragment by that tag to move on to the detail screen. Back presses go to the fragment
 * in the content container, and doBackPressed gives the fragment a way to get the ordinary back
 * behaviour.
 */
package net.raldarel.recruit.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.BaseActivity;
import net.raldarel.recruit.activity.TelConfirmationActivity;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.chat.ChatFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;

/**
 * 採用チャット画面
 */
public class ChatActivity extends BaseActivity {
    SubmittedDto        mSubmittedDto;
    ChatRoomInfoDto     mChatRoomInfoDto;
    String              mJwtToken;

    /**
     * 「戻る」ボタンクリック時のイベント
     */
    public void doBackPressed() {
        // Calls the base implementation directly, so it skips the fragment hand-off in
        // onBackPressed below and actually leaves the screen.
        super.onBackPressed();
    }

    /**
     * チャット詳細画面へアクセス
     * @param requestCode   リクエストコード
     * @param resultCode    処理結果コード
     * @param intent        取得Data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 4097 is handled here; any result other than the call result from
        // TelConfirmationActivity continues to the detail chat screen.
        if(requestCode == 4097) {

            // 終了したか判定
            if(resultCode != TelConfirmationActivity.RESULT_CODE_FROM_TEL_CONFIRMATION_IS_CALL) {

                // The tag must match the one used when the fragment is added in onCreate.
                ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("ChatFragment");

                // 終了してなければ、詳細チャット画面へ
                chatFragment.toDetailActivity();

            }
        }
    }

    @Override
    public void onBackPressed() {

        // もどる制御
        final FragmentManager fm = getSupportFragmentManager();
        // When a fragment manager exists, the press goes only to a BackPressedListener fragment,
        // and its return value is not checked; with no such fragment the press does nothing here.
        if (fm != null) {
            final Fragment fragment = fm.findFragmentById(R.id.chat_activity_main_content);
            if (fragment instanceof BackPressedListener) {
                ((BackPressedListener) fragment).onBackPressed();
            }
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);

        Bundle args = getIntent().getExtras();
        if (null != args) {
            mSubmittedDto       = args.getParcelable("submitted");
            mChatRoomInfoDto    = args.getParcelable("chat_room_info");
            mJwtToken           = args.getString("token");
        }

        // ツールバー設定
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Requires the "submitted" extra, because mSubmittedDto is read here; an empty company
        // name keeps the default title.
        if (!TextUtils.isEmpty(mSubmittedDto.rqmtCmpnyNmTxt)) {
            // 会社名をタイトルに設定
            getSupportActionBar().setTitle(mSubmittedDto.rqmtCmpnyNmTxt);
        }
        ChatFragment chatFragment;
        chatFragment = ChatFragment.getInstance(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.chat_activity_main_content, chatFragment, "ChatFragment");
        transaction.commit();
    }

}
