/*
 * Opens the recruiting-chat login flow. onCreate takes the submitted-application DTO, the
 * chat-room DTO and the transition source from the intent extras. It then shows either the
 * password-setting fragment or the login fragment in the content container, depending on whether a
 * first password has been set. The chosen fragment receives those three values in a fresh argument
 * bundle. If either DTO is missing, the failure is reported to Crashlytics and the activity
 * finishes without showing anything.
 */
package net.raldarel.recruit.activity.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.BaseActivity;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.chat.ChatLoginFragment;
import net.raldarel.recruit.fragment.chat.ChatPasswordSettingFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;

/**
 * 採用チャット　ログイン
 */
public class ChatLoginActivity extends BaseActivity {

    /** 文字種エラーコード */
    public static final String WORD_TYPE_ERROR = "E10016";
    /** 桁数エラーコード */
    public static final String WORD_COUNT_ERROR = "E10018";

    /** 無効リクエストエラーコード */
    public static final String REQ_ERROR = "E10001";
    /** チャッピービジネスエラーコード */
    public static final String CHAPPIE_ERROR = "E90004";

    /** 再応募エラーコード */
    public static final String RE_REGISTER_ERROR  = "E90007";

    /** 未登録 */
    private static final String UN_REGIST = "0";


    /**
     * 「戻る」ボタンクリック時のイベント
     */
    @Override
    public void onBackPressed() {

        // もどる制御
        final FragmentManager fm = getSupportFragmentManager();
        // A BackPressedListener fragment takes the press whatever it returns; any other case falls
        // through to the default back behaviour.
        if (fm != null) {
            final Fragment fragment = fm.findFragmentById(R.id.content);
            if (fragment instanceof BackPressedListener) {
                ((BackPressedListener) fragment).onBackPressed();
                return;
            }
        }

        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_login_activity);

        Bundle args = getIntent().getExtras();

        SubmittedDto submittedDto = null;
        ChatRoomInfoDto chatRoomInfoDto = new ChatRoomInfoDto();

        String transitionSource = null;

        if(null != args){
            submittedDto    = args.getParcelable("submitted");
            chatRoomInfoDto   = args.getParcelable("chat_room_info");

            // 遷移元を取得
            transitionSource = args.getString("intent_key_chat_transition_source");
        }

        // Both DTOs are required; getParcelable returns null for a missing key, which leads to the
        // error branch.
        if(null != chatRoomInfoDto && null != submittedDto) {

            Bundle bundle = new Bundle();

            // On recreation the fragment manager restores the earlier fragment itself, so adding
            // one here again would stack a second copy.
            if(null == savedInstanceState) {

                String fragTag;

                // パスワード未設定の場合
                if(UN_REGIST.equals(chatRoomInfoDto.firstPwFlg)){

                    // A firstPwFlg equal to UN_REGIST ("0") means no password has been set yet, so
                    // the password-setting fragment is shown first.
                    nowFragment = new ChatPasswordSettingFragment();
                    fragTag = ChatPasswordSettingFragment.TAG;

                // パスワード設定後の場合
                }else{

                    nowFragment = new ChatLoginFragment();
                    fragTag = ChatLoginFragment.TAG;

                }

                bundle.putParcelable("submitted", submittedDto);
                bundle.putParcelable("chat_room_info", chatRoomInfoDto);
                // transitionSource is null when the extra is absent, and it is passed on
                // unchanged.
                bundle.putString("intent_key_chat_transition_source", transitionSource);
                nowFragment.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.content, nowFragment, fragTag);
                transaction.commit();
            }

        }else{
            // Reports the bad launch as an IllegalStateException that carries the
            // chat_parameter_fail message, then closes the screen so that no fragment runs without
            // its DTOs.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.chat_parameter_fail)));
            finish();
        }
    }

}
