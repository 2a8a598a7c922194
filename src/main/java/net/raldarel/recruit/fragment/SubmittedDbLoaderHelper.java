/*
 * Turns the saved applied jobs into the lists the applied-jobs screen shows, by chaining four
 * AsyncTaskLoaders held by one LoaderManager. The constructor registers them, and
 * forceLoadSubmittedList starts loader 1 only when isLoadStarted reports all four started. Each
 * onLoadFinished then force-loads the next loader in the order 1, 2, 3, 4, skipping 3 when there
 * are no chat entries. Loaders 1 and 2 fill mChatSubmittedList, loader 3 turns each chat entry
 * into a cassette with its matching room info, and loader 4 adds the mail entries plus
 * mNowhereList, after which the three shared lists go to SubmittedLoadCallback.onLoadFinish. A
 * null result or a missing next loader reports an error code instead.
 */
package net.raldarel.recruit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;

import org.jetbrains.annotations.NotNull;

/**
 * 応募した仕事のDBを画面に表示するまでにする処理
 *
 * 1.応募した仕事一覧(チャット(期間内)） LOADER_ID_CHAT_WITHIN
 * 2.応募した仕事一覧(チャット(期間外)) LOADER_ID_CHAT_OUT_OF_TERM
 * 3.チャットルームIDとチャットユーザーIDの紐づけ情報を取得 LOADER_ID_CHAT_ROOM
 * 4.応募した仕事リスト（メール） LOADER_ID_MAIL
 *
 *
 * 上記順序有り
 * はじめ１から始まる
 */
public class SubmittedDbLoaderHelper{

    // -------------------------------------------------
    // Field
    private static final String TAG = "SubmittedDbLoaderHelper";

    /**
     * Sent to onLoadError when a loader returns null or the next loader in the chain cannot be
     * found.
     */
    public static final int ERROR_CODE_QUERY_ERROR = 1;
    /**
     * Sent only by forceLoadSubmittedList, when the chain cannot start.
     */
    public static final int ERROR_CODE_NOT_QUERY   = 2;

    /**
     * These ids both key the LoaderManager and select the query in loadInBackground.
     * LOADER_ID_CHAT_ROOM is served by chatRoomInfoLoader, so it never reaches that switch.
     */
    private static final int LOADER_ID_CHAT_WITHIN = 1;
    private static final int LOADER_ID_CHAT_OUT_OF_TERM = 2;
    private static final int LOADER_ID_CHAT_ROOM = 3;
    private static final int LOADER_ID_MAIL = 4;

    // これらは共有でつかう 1 -> 2 -> 3 -> 4 の順番でLoadする
    private final ArrayList<SubmittedDto> mChatSubmittedList = new ArrayList<>();
    private final ArrayList<SubmittedDto> mMailSubmittedList = new ArrayList<>();
    /**
     * Rows for the screen in display order: chat cassettes, then at most one separator, then mail
     * and mNowhereList cassettes. All three lists are cleared only when loader 1 finishes, and the
     * same instances are handed to the callback, so the receiver sees them emptied when the next
     * run starts.
     */
    private final ArrayList<SubmittedFragment.SubmittedCassetteDto> mSubmittedCassetteDtoList = new ArrayList<>();
    // 行方不明の応募された履歴Listをここに格納し,ここから持ってくる
    private final ArrayList<SubmittedDto> mNowhereList = new ArrayList<>();

    @NonNull
    private final Context mContext;
    @NonNull
    private final LoaderManager mManager;
    @NonNull
    private final SubmittedLoadCallback mCallback;

    // -------------------------------------------------
    // Public Method
    public SubmittedDbLoaderHelper(@NonNull Context context, @NonNull LoaderManager manager, @NonNull SubmittedLoadCallback callback) {
        mContext = context;
        mManager = manager;
        mCallback = callback;
        // The loaders here override only loadInBackground, and AsyncTaskLoader does not load on
        // start by default, so registering them runs no query. The first query comes from
        // forceLoadSubmittedList.
        initLoader();
    }

    public void forceLoadSubmittedList(List<SubmittedDto> unKnowSubmitedList) {
        // 1番のローダーが存在する(もしくはFinishしている場合にForceLoadできる形）
        Loader<ArrayList<SubmittedDto>> withinLoader = mManager.getLoader(LOADER_ID_CHAT_WITHIN);

        // 行方不明の応募された履歴Listをここに格納し,ここから持ってくる
        mNowhereList.clear();
        // The references are copied into this field, so later changes to the caller's list do not
        // affect the run. The list is appended to the mail rows when loader 4 finishes.
        mNowhereList.addAll(unKnowSubmitedList);
        // Newest update first; update times 5, 9, 7 become 9, 7, 5.
        mNowhereList.sort((Comparator.comparing(SubmittedDto::getUpdateTime)).reversed());

        // 全Loaderが開始済みの場合は１からスタートする
        if(withinLoader != null && isLoadStarted()) {
            withinLoader.forceLoad();
        } else {
            // The list stored above is kept and used by the next run that does start.
            mCallback.onLoadError(ERROR_CODE_NOT_QUERY);
        }
    }

    /**
     * 全部のLoaderがすでに動いているか
     * @return  プロセスが実行されている可能性あり true
     */
    public boolean isLoadStarted(){
        boolean isWithinStarted = false;
        boolean isOutOfTermStarted = false;
        boolean isMailStarted = false;
        boolean isChatRoomStarted = false;

        // 1番Loader
        Loader<ArrayList<SubmittedDto>> withinLoader = mManager.getLoader(LOADER_ID_CHAT_WITHIN);
        if(withinLoader != null &&  withinLoader.isStarted()){
            isWithinStarted = true;
        }
        // 2番Loader
        Loader<ArrayList<SubmittedDto>> outOfTermLoader = mManager.getLoader(LOADER_ID_CHAT_OUT_OF_TERM);
        if(outOfTermLoader != null &&  outOfTermLoader.isStarted()){
            isOutOfTermStarted = true;
        }
        // 4番Loader
        Loader<ArrayList<SubmittedDto>> mailLoader = mManager.getLoader(LOADER_ID_MAIL);
        if(mailLoader != null &&  mailLoader.isStarted()){
            isMailStarted = true;
        }
        // 3番Loader
        Loader<ArrayList<ChatRoomInfoDto>> chatRoomLoader= mManager.getLoader(LOADER_ID_CHAT_ROOM);
        if(chatRoomLoader != null &&  chatRoomLoader.isStarted()){
            isChatRoomStarted = true;
        }

        // True only when every one of the four loaders exists and is started. A single missing or
        // stopped loader gives false.
        if(isWithinStarted && isOutOfTermStarted && isMailStarted && isChatRoomStarted){
            return true;
        }
        return false;
    }
    // -------------------------------------------------
    // Private Method
    private void initLoader() {
        // 応募した仕事一覧(チャット(期間内)）
        mManager.initLoader(LOADER_ID_CHAT_WITHIN, null, submittedLoader);

        // 応募した仕事一覧(チャット(期間外)）
        mManager.initLoader(LOADER_ID_CHAT_OUT_OF_TERM, null, submittedLoader);

        // 4.   応募した仕事リスト（メール）
        mManager.initLoader(LOADER_ID_MAIL, null, submittedLoader);

        // 3.   チャットルームIDとチャットユーザーIDの紐づけ情報を取得
        mManager.initLoader(LOADER_ID_CHAT_ROOM, null, chatRoomInfoLoader);
    }

    // -------------------------------------------------
    // Loader(Private)
    private final LoaderManager.LoaderCallbacks<ArrayList<SubmittedDto>> submittedLoader
            = new LoaderManager.LoaderCallbacks<ArrayList<SubmittedDto>>() {

        @Override
        public Loader<ArrayList<SubmittedDto>> onCreateLoader(final int arg_id, final Bundle arg_args) {
            // Each id gets its own loader instance, and the id captured here picks its query.
            return new AsyncTaskLoader<ArrayList<SubmittedDto>>(mContext) {
                @Override
                public ArrayList<SubmittedDto> loadInBackground() {
                    SubmittedDao submittedDao = new SubmittedDao(getContext());
                    switch (arg_id) {
                        case LOADER_ID_CHAT_WITHIN:
                            return submittedDao.findContactChat(true);

                        case LOADER_ID_CHAT_OUT_OF_TERM:
                            return submittedDao.findContactChat(false);

                        case LOADER_ID_MAIL:
                            return submittedDao.findContactMail();
                    }
                    // Any other id yields null, which onLoadFinished reports as
                    // ERROR_CODE_QUERY_ERROR.
                    return null;
                }
            };
        }

        @Override
        public void onLoadFinished(@NotNull final Loader<ArrayList<SubmittedDto>> loader, final ArrayList<SubmittedDto> data) {
            if (data != null) {
                switch (loader.getId()) {
                    case LOADER_ID_CHAT_WITHIN:
                        // Loader 1 begins every run, so clearing here drops everything the
                        // previous run built.
                        mChatSubmittedList.clear();
                        mMailSubmittedList.clear();
                        mSubmittedCassetteDtoList.clear();

                        mChatSubmittedList.addAll(data);
                        Loader<ArrayList<SubmittedDto>> outOfTermLoader = mManager.getLoader(LOADER_ID_CHAT_OUT_OF_TERM);
                        if (outOfTermLoader != null) {
                            outOfTermLoader.forceLoad();
                        } else {
                            mCallback.onLoadError(ERROR_CODE_QUERY_ERROR);
                        }
                        break;
                    case LOADER_ID_CHAT_OUT_OF_TERM:
                        // Out-of-term entries are appended after in-term ones, which fixes their
                        // order in the cassette list.
                        mChatSubmittedList.addAll(data);

                        // 3.チャットルームIDとチャットユーザーIDの紐づけ情報を取得
                        if (!CollectionUtils.isEmpty(mChatSubmittedList)) {
                            Loader<ArrayList<ChatRoomInfoDto>> chatRoomInfoLoader = mManager.getLoader(LOADER_ID_CHAT_ROOM);
                            if (chatRoomInfoLoader != null) {
                                chatRoomInfoLoader.forceLoad();
                            } else {
                                mCallback.onLoadError(ERROR_CODE_QUERY_ERROR);
                            }
                        } else {
                            //チャットがない場合は,メールリストを取得
                            Loader<ArrayList<SubmittedDto>> mailLoader = mManager.getLoader(LOADER_ID_MAIL);
                            if (mailLoader != null) {
                                mailLoader.forceLoad();
                            } else {
                                mCallback.onLoadError(ERROR_CODE_QUERY_ERROR);
                            }
                        }
                        break;
                    case LOADER_ID_MAIL:
                        //行方不明リストをメールリストに加える
                        data.addAll(mNowhereList);

                        // チャットとメールの両方がある場合は区切りを入れる
                        if (!CollectionUtils.isEmpty(mChatSubmittedList) && !CollectionUtils.isEmpty(data)) {
                            mSubmittedCassetteDtoList.add(new SubmittedFragment.SubmittedCassetteDto(null, null, true));
                        }

                        for (SubmittedDto mailDataSet : data) {
                            SubmittedFragment.SubmittedCassetteDto cassetteDto = new SubmittedFragment.SubmittedCassetteDto(mailDataSet, null, false);
                            mSubmittedCassetteDtoList.add(cassetteDto);
                        }

                        // Only the loader-4 step reaches this point, so the callback receives the
                        // complete lists once per run.
                        mMailSubmittedList.addAll(data);

                        // お膳だて終了
                        mCallback.onLoadFinish(mChatSubmittedList, mMailSubmittedList, mSubmittedCassetteDtoList);
                        break;
                    default:
                        break;
                }
            } else {
                // A null result stops the chain at this step, so the callback gets
                // ERROR_CODE_QUERY_ERROR and no onLoadFinish.
                mCallback.onLoadError(ERROR_CODE_QUERY_ERROR);
            }
        }

        @Override
        public void onLoaderReset(@NotNull final Loader<ArrayList<SubmittedDto>> loader) {
            // 処理なし
        }
    };

    private final LoaderManager.LoaderCallbacks<ArrayList<ChatRoomInfoDto>> chatRoomInfoLoader
            = new LoaderManager.LoaderCallbacks<ArrayList<ChatRoomInfoDto>>() {

        @Override
        public Loader<ArrayList<ChatRoomInfoDto>> onCreateLoader(final int arg_id, final Bundle arg_args) {
            return new AsyncTaskLoader<ArrayList<ChatRoomInfoDto>>(mContext) {
                @Override
                public ArrayList<ChatRoomInfoDto> loadInBackground() {
                    ChatRoomInfoDao chatRoomInfoDao = new ChatRoomInfoDao(getContext());
                    // Reads every room row; onLoadFinished matches them against the chat entries
                    // afterwards.
                    return chatRoomInfoDao.findAll();
                }
            };
        }

        @Override
        public void onLoadFinished(@NotNull final Loader<ArrayList<ChatRoomInfoDto>> loader, final ArrayList<ChatRoomInfoDto> data) {
            if (data != null) {
                // Each chat entry gets exactly one cassette, in chat-list order, whether or not a
                // room matches.
                for (SubmittedDto submittedData : mChatSubmittedList) {
                    ChatRoomInfoDto isChatUserInfoDto = null;
                    // Entries without a roomId get null room info. The inner loop does not stop at
                    // a match, so if several rows share a roomId the last one is used.
                    if (submittedData != null && submittedData.roomId != null) {
                        for (ChatRoomInfoDto chatRoomInfoDto : data) {
                            if (TextUtils.equals(submittedData.roomId, chatRoomInfoDto.roomId)) {
                                isChatUserInfoDto = chatRoomInfoDto;
                            }
                        }
                    }
                    SubmittedFragment.SubmittedCassetteDto cassetteDto = new SubmittedFragment.SubmittedCassetteDto(submittedData, isChatUserInfoDto, false);
                    mSubmittedCassetteDtoList.add(cassetteDto);
                }

                //メールリストを取得
                Loader<ArrayList<SubmittedDto>> mailLoader = mManager.getLoader(LOADER_ID_MAIL);
                if (mailLoader != null) {
                    // Mail always follows the room step, so loader 4 ends the chain whether or not
                    // any room matched.
                    mailLoader.forceLoad();
                } else {
                    mCallback.onLoadError(ERROR_CODE_QUERY_ERROR);
                }

            } else {
                mCallback.onLoadError(ERROR_CODE_QUERY_ERROR);
            }


        }

        @Override
        public void onLoaderReset(@NotNull final Loader<ArrayList<ChatRoomInfoDto>> loader) {
            // 処理なし
        }
    };

    /**
     * 処理終了コールバック
     */
    public interface SubmittedLoadCallback {
        /**
         * 読み込まれた処理、チャットとメールの２つのリストを一度に返却
         * @param chatList  応募された、チャットListのArray
         * @param mailList  応募された、メールListのArray
         * @param castList  応募された全スレッドCassetteDto List
         */
        void onLoadFinish(ArrayList<SubmittedDto> chatList, ArrayList<SubmittedDto> mailList, ArrayList<SubmittedFragment.SubmittedCassetteDto> castList);

        /**
         * ロードエラー
         * @param arg_code 1ならクエリエラー、2ならローダーが開始されていない
         */
        void onLoadError(int arg_code);
    }
}
