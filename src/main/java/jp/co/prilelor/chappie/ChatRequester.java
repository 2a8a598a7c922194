/*
 * Turns each chat operation the app uses into one call on a ChatRestApi built in the constructor,
 * adding an authentication choice to the arguments before passing them on. The operations cover
 * auth, users, rooms, members, groups, messages, files and free-form paths. Four calls sit outside
 * the cookie/header split: login, loginIpa, resetPassword and resetPasswordIpa pass only params
 * and callbacks. Login, loginIpa and the cookie logout wrap the caller's callbacks in an anonymous
 * ChatRestResultCallbacks that updates the stored token before forwarding each outcome. Every
 * method hands back the okhttp3.Call produced by ChatRestApi, which the caller may keep in order
 * to cancel the request.
 */
package jp.co.prilelor.chappie;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

import jp.co.prilelor.chappie.entity.param.ChangeMailAddressParams;
import jp.co.prilelor.chappie.entity.param.ChangePasswordParams;
import jp.co.prilelor.chappie.entity.param.CreateRoomMemberParams;
import jp.co.prilelor.chappie.entity.param.CreateRoomParams;
import jp.co.prilelor.chappie.entity.param.LoginIpaParams;
import jp.co.prilelor.chappie.entity.param.LoginParams;
import jp.co.prilelor.chappie.entity.param.LogoutParams;
import jp.co.prilelor.chappie.entity.param.PostCustomMessageParams;
import jp.co.prilelor.chappie.entity.param.PostInviteParams;
import jp.co.prilelor.chappie.entity.param.ResetPasswordIpaParams;
import jp.co.prilelor.chappie.entity.param.ResetPasswordParams;
import jp.co.prilelor.chappie.entity.param.SetPasswordAndUserInfoParams;
import jp.co.prilelor.chappie.entity.param.UpdateGroupParams;
import jp.co.prilelor.chappie.entity.param.UpdateRoomMemberParams;
import jp.co.prilelor.chappie.entity.param.UpdateRoomParams;
import jp.co.prilelor.chappie.entity.param.UpdateUserParams;
import jp.co.prilelor.chappie.entity.param.UpdateUserSettingsParams;
import jp.co.prilelor.chappie.entity.param.query.QueryParams;
import jp.co.prilelor.chappie.entity.response.ChatData;
import jp.co.prilelor.chappie.entity.response.LastReadTime;
import jp.co.prilelor.chappie.entity.response.Login;
import jp.co.prilelor.chappie.entity.response.Message;
import jp.co.prilelor.chappie.entity.response.MessageFile;
import jp.co.prilelor.chappie.entity.response.Messages;
import jp.co.prilelor.chappie.entity.response.RestError;
import jp.co.prilelor.chappie.entity.response.Role;
import jp.co.prilelor.chappie.entity.response.UserSettings;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.entity.value.Id;

/**
 * This is a facade over ChatRestApi in which most endpoints come in two overloads. One takes no
 * token and always sends ClientMode.COOKIE with a null token; the other takes ipaToken first and
 * sends ClientMode.AUTH_HEADER with that token. Only login, loginIpa and the cookie logout touch
 * the token manager. Every other method hands the caller's callbacks directly to ChatRestApi and
 * returns its okhttp3.Call unchanged.
 */
public class ChatRequester {

    /**
     * Created once in the constructor from the caller's Context. Every public method returns one
     * of its calls, so each okhttp3.Call handed out comes from this object.
     */
    @NonNull
    private final ChatRestApi requester;
    /**
     * Fetched through ChatAuthTokenManager.getInstance rather than constructed here. Because saves
     * happen before the caller's onSuccess, anyone reading this manager from inside that handler
     * already sees the new token.
     */
    @NonNull
    private final ChatAuthTokenManager chatAuthTokenManager;

    /**
     * Both collaborators come from the same Context, and both fields are final, so an instance
     * keeps the same token manager and ChatRestApi for its whole life.
     */
    public ChatRequester(@NonNull final Context context) {
        this.chatAuthTokenManager = ChatAuthTokenManager.getInstance(context);
        this.requester = new ChatRestApi(context);
    }

    // ---------- auth ----------
    public okhttp3.Call login(@NonNull LoginParams loginParams, @NonNull final ChatRestResultCallbacks<Login> callbacks) {
        // ChatRestApi.login takes no ClientMode or token. The wrapper forwards the five error
        // outcomes unchanged and leaves any earlier stored token in place; only onSuccess stores
        // loginResult.token, and it does so before the caller hears about it.
        return requester.login(loginParams, new ChatRestResultCallbacks<Login>() {
            @Override
            public void onFailure(Throwable tr) {
                callbacks.onFailure(tr);
            }

            @Override
            public void onNetworkError() {
                callbacks.onNetworkError();
            }

            @Override
            public void onMaintenanceError(@Nullable RestError error) {
                callbacks.onMaintenanceError(error);
            }

            @Override
            public void onUnAuthorizedError(@Nullable RestError error) {
                // An unauthorized reply to a login attempt is only forwarded; nothing here clears
                // a token saved by an earlier successful login.
                callbacks.onUnAuthorizedError(error);
            }

            @Override
            public void onRestError(int statusCode, @Nullable RestError error) {
                callbacks.onRestError(statusCode, error);
            }

            @Override
            public void onSuccess(@NonNull Login loginResult) {
                // Saving comes first. If it were moved after the forward, code run from the
                // caller's onSuccess that reads the token manager would still find the previous
                // token.
                chatAuthTokenManager.save(loginResult.token);
                callbacks.onSuccess(loginResult);
            }
        });
    }

    public okhttp3.Call logout(LogoutParams logoutParams, final ChatRestResultCallbacks<Void> callbacks) {
        // Cookie mode with a null token. All six outcome methods clear the local token before
        // forwarding, including onNetworkError, where the server may never have seen the request.
        // After any completion the token manager has been cleared.
        return requester.logout(ChatApiRequester.ClientMode.COOKIE, null, logoutParams, new ChatRestResultCallbacks<Void>() {
            @Override
            public void onFailure(Throwable tr) {
                // logoutでエラーになってもローカルのトークンはクリアする
                chatAuthTokenManager.clear();
                callbacks.onFailure(tr);
            }

            @Override
            public void onNetworkError() {
                // logoutでエラーになってもローカルのトークンはクリアする
                chatAuthTokenManager.clear();
                callbacks.onNetworkError();
            }

            @Override
            public void onMaintenanceError(@Nullable RestError error) {
                // logoutでエラーになってもローカルのトークンはクリアする
                chatAuthTokenManager.clear();
                callbacks.onMaintenanceError(error);
            }

            @Override
            public void onUnAuthorizedError(@Nullable RestError error) {
                // logoutでエラーになってもローカルのトークンはクリアする
                chatAuthTokenManager.clear();
                callbacks.onUnAuthorizedError(error);
            }

            @Override
            public void onRestError(int statusCode, @Nullable RestError error) {
                // logoutでエラーになってもローカルのトークンはクリアする
                chatAuthTokenManager.clear();
                callbacks.onRestError(statusCode, error);
            }

            @Override
            public void onSuccess(Void aVoid) {
                // Success clears exactly like the error paths. Because the callback type is Void,
                // aVoid can only be null.
                chatAuthTokenManager.clear();
                callbacks.onSuccess(aVoid);
            }
        });
    }

    public okhttp3.Call loginIpa(@NonNull LoginIpaParams loginParams, @NonNull final ChatRestResultCallbacks<Login> callbacks) {
        // Same wrapping as login, but the request goes to ChatRestApi.loginIpa with
        // LoginIpaParams. Both login flows store their result in the same token manager.
        return requester.loginIpa(loginParams, new ChatRestResultCallbacks<Login>() {
            @Override
            public void onFailure(Throwable tr) {
                callbacks.onFailure(tr);
            }

            @Override
            public void onNetworkError() {
                callbacks.onNetworkError();
            }

            @Override
            public void onMaintenanceError(@Nullable RestError error) {
                callbacks.onMaintenanceError(error);
            }

            @Override
            public void onUnAuthorizedError(@Nullable RestError error) {
                // As in login, an unauthorized result is passed on without touching a previously
                // saved token.
                callbacks.onUnAuthorizedError(error);
            }

            @Override
            public void onRestError(int statusCode, @Nullable RestError error) {
                callbacks.onRestError(statusCode, error);
            }

            @Override
            public void onSuccess(@NonNull Login loginResult) {
                chatAuthTokenManager.save(loginResult.token);
                callbacks.onSuccess(loginResult);
            }
        });
    }

    // ---------- user ----------
    public okhttp3.Call getUser(@NonNull ChatRestResultCallbacks callbacks, @NonNull Id userId, @NonNull EntityType userType) {
        // ClientMode.COOKIE goes where the token overload passes AUTH_HEADER, and null takes the
        // place of ipaToken. The callbacks are raw, so the type of value they receive depends on
        // userType, which is forwarded untouched.
        return requester.getUser(ChatApiRequester.ClientMode.COOKIE, null, callbacks, userId, userType);
    }

    public okhttp3.Call getCurrentUser(@NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType userType) {
        // Delegates to ChatRestApi.getMe. Unlike getUser, it takes no id, only the callbacks and
        // the EntityType.
        return requester.getMe(ChatApiRequester.ClientMode.COOKIE, null, callbacks, userType);
    }

    public okhttp3.Call changePassword(ChangePasswordParams changePasswordParams, final ChatRestResultCallbacks<Void> callbacks) {
        // The Void callback type means the caller's onSuccess can only ever receive null.
        return requester.changePassword(ChatApiRequester.ClientMode.COOKIE, null, changePasswordParams, callbacks);
    }

    public okhttp3.Call changeMailAddress(ChangeMailAddressParams changeMailAddressParams, final ChatRestResultCallbacks<Void> callbacks) {
        // Same shape as changePassword: cookie mode, a null token, and Void callbacks passed
        // straight through.
        return requester.changeMailAddress(ChatApiRequester.ClientMode.COOKIE, null, changeMailAddressParams, callbacks);
    }

    public okhttp3.Call getUserSettings(final ChatRestResultCallbacks<UserSettings> callbacks) {
        // Delegates to ChatRestApi.getSettings. Its callbacks are typed to UserSettings, unlike
        // the raw callbacks used by most other getters.
        return requester.getSettings(ChatApiRequester.ClientMode.COOKIE, null, callbacks);
    }

    public okhttp3.Call putUserSettings(UpdateUserSettingsParams settings, final ChatRestResultCallbacks<UserSettings> callbacks) {
        // Delegates to updateUserSettings. Like the getter, the reply is delivered as
        // UserSettings.
        return requester.updateUserSettings(ChatApiRequester.ClientMode.COOKIE, null, settings, callbacks);
    }

    public okhttp3.Call updateUser(@NonNull Id userId, @NonNull UpdateUserParams updateUserParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType userType) {
        // userId selects the user to change. The params and the raw callbacks are forwarded with
        // userType in the last position.
        return requester.updateUser(ChatApiRequester.ClientMode.COOKIE, null, userId, updateUserParams, callbacks, userType);
    }

    public okhttp3.Call resetPassword(ResetPasswordParams resetParams, ChatRestResultCallbacks<Void> callbacks) {
        // No ClientMode and no token: requestPasswordReset receives only the params and the
        // callbacks, so nothing about the current session is passed from here.
        return requester.requestPasswordReset(resetParams, callbacks);
    }

    public okhttp3.Call resetPasswordIpa(ResetPasswordIpaParams resetParams, ChatRestResultCallbacks<Void> callbacks) {
        // Like resetPassword, but it calls requestIpaPasswordReset with the Ipa parameter type.
        return requester.requestIpaPasswordReset(resetParams, callbacks);
    }

    // ---------- room ----------
    public okhttp3.Call getRooms(@NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // The list's element type comes from entityType. The callbacks are raw, so the compiler
        // does not tie them to that type.
        return requester.getRooms(ChatApiRequester.ClientMode.COOKIE, null, callbacks, entityType);
    }

    public okhttp3.Call getRoom(@NonNull Id roomId, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Argument order differs from getUser: the id comes before the callbacks here.
        return requester.getRoom(ChatApiRequester.ClientMode.COOKIE, null, roomId, callbacks, entityType);
    }

    public okhttp3.Call createRoom(@NonNull Id groupId, @NonNull CreateRoomParams roomParams, @NonNull final ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // The room is created under groupId. Its contents come from roomParams, and the result is
        // typed by entityType.
        return requester.createRoom(ChatApiRequester.ClientMode.COOKIE, null, groupId, roomParams, callbacks, entityType);
    }

    public okhttp3.Call updateRoom(@NonNull Id roomId, UpdateRoomParams roomParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // roomParams carries no @NonNull, unlike roomId and the callbacks. It is forwarded as
        // given.
        return requester.updateRoom(ChatApiRequester.ClientMode.COOKIE, null, roomId, roomParams, callbacks, entityType);
    }

    public okhttp3.Call leaveRoom(Id roomId, @NonNull final ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Delegates to ChatRestApi.leaveRoom. roomId carries no @NonNull here.
        return requester.leaveRoom(ChatApiRequester.ClientMode.COOKIE, null, roomId, callbacks, entityType);
    }

    public okhttp3.Call deleteMessage(Id roomId, Id messageId, final ChatRestResultCallbacks<Void> callbacks) {
        // The message is addressed by both roomId and messageId. Success yields only null through
        // the Void callback.
        return requester.deleteMessage(ChatApiRequester.ClientMode.COOKIE, null, roomId, messageId, callbacks);
    }

    // ---------- roomMember ----------
    public okhttp3.Call getRoomMembers(@NonNull Id roomId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // The callbacks and entityType carry no @NonNull annotations in this overload. They are
        // passed as given.
        return requester.getRoomMembers(ChatApiRequester.ClientMode.COOKIE, null, roomId, callbacks, entityType);
    }

    public okhttp3.Call updateRoomMember(@NonNull Id roomId, @NonNull Id userId, @NonNull UpdateRoomMemberParams updateParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // A member is identified by the pair roomId and userId. updateParams holds the changes.
        return requester.updateRoomMember(ChatApiRequester.ClientMode.COOKIE, null, roomId, userId, updateParams, callbacks, entityType);
    }

    public okhttp3.Call createRoomMember(@NonNull Id roomId, @NonNull CreateRoomMemberParams roomMemberParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Delegates to createRoomMember. roomMemberParams describes the member to add to roomId.
        return requester.createRoomMember(ChatApiRequester.ClientMode.COOKIE, null, roomId, roomMemberParams, callbacks, entityType);

    }

    /// ---------- invite ----------
    public okhttp3.Call invite(PostInviteParams postInviteParams, final ChatRestResultCallbacks<Void> callbacks) {
        // Maps to ChatRestApi.inviteUser. Success delivers only null through the Void callback.
        return requester.inviteUser(ChatApiRequester.ClientMode.COOKIE, null, postInviteParams, callbacks);

    }

    // ---------- group ----------
    public okhttp3.Call getGroup(@NonNull Id groupId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Delegates to ChatRestApi.getGroup. The response type comes from entityType.
        return requester.getGroup(ChatApiRequester.ClientMode.COOKIE, null, groupId, callbacks, entityType);
    }

    public okhttp3.Call updateGroup(@NonNull Id groupId, UpdateGroupParams updateGroupParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // updateGroupParams carries no @NonNull. It is forwarded unchanged with the group id.
        return requester.updateGroup(ChatApiRequester.ClientMode.COOKIE, null, groupId, updateGroupParams, callbacks, entityType);
    }

    @Deprecated
    public okhttp3.Call getUsers(@NonNull Id groupId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return requester.getGroupUsers(ChatApiRequester.ClientMode.COOKIE, null, groupId, callbacks, entityType);
    }

    // ---------- 初期化 ----------
    public okhttp3.Call setPasswordAndUserInfo(SetPasswordAndUserInfoParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Delegates to setPasswordAndUserInfo. The callbacks are raw, so entityType alone decides
        // the result type.
        return requester.setPasswordAndUserInfo(ChatApiRequester.ClientMode.COOKIE, null, params, callbacks, entityType);
    }

    public okhttp3.Call getInitializeData(
            @NonNull ChatRestResultCallbacks<? extends jp.co.prilelor.chappie.entity.response.ChatData> callbacks,
            @NonNull EntityType<? extends jp.co.prilelor.chappie.entity.response.ChatData> entityType, Map<MessageObjectType, EntityType> entityTypes) {
        // Two type inputs travel to initializeClient. entityType is bounded to ChatData subtypes
        // to match the callbacks, and entityTypes maps each MessageObjectType to an EntityType.
        // Both are passed unchanged.
        return requester.initializeClient(ChatApiRequester.ClientMode.COOKIE, null, callbacks, entityType, entityTypes);

    }

    /// ---------- messages ----------

    public okhttp3.Call postMessage(@NonNull Id roomId, @NonNull PostCustomMessageParams params, @NonNull ChatRestResultCallbacks<? extends Message> callbacks, EntityType entityType) {
        // Maps to ChatRestApi.postCustomMessage. The callbacks accept any Message subtype, and
        // entityType is forwarded alongside them.
        return requester.postCustomMessage(ChatApiRequester.ClientMode.COOKIE, null, roomId, params, callbacks, entityType);
    }

    public okhttp3.Call queryGroup(Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Maps to queryGroupChildren. userID and queryParams are forwarded in that order.
        return requester.queryGroupChildren(ChatApiRequester.ClientMode.COOKIE, null, userID, queryParams, callbacks, entityType);
    }

    public okhttp3.Call queryRoom(Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Maps to queryGroupRooms, using the same argument layout as queryGroup.
        return requester.queryGroupRooms(ChatApiRequester.ClientMode.COOKIE, null, userID, queryParams, callbacks, entityType);
    }

    public okhttp3.Call queryRoomMember(@NonNull Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Maps to queryRoomMembers. Only userID is annotated @NonNull.
        return requester.queryRoomMembers(ChatApiRequester.ClientMode.COOKIE, null, userID, queryParams, callbacks, entityType);
    }

    /**
     * Deprecated, but it still works by calling queryGroupUsers.
     */
    @Deprecated
    public okhttp3.Call queryUser(Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return requester.queryGroupUsers(ChatApiRequester.ClientMode.COOKIE, null, userID, queryParams, callbacks, entityType);
    }

    public okhttp3.Call getFiles(Id roomId, ChatRestResultCallbacks<List<MessageFile>> callbacks) {
        // Maps to getRoomFiles. The callbacks receive a List of MessageFile for the room.
        return requester.getRoomFiles(ChatApiRequester.ClientMode.COOKIE, null, roomId, callbacks);
    }

    public okhttp3.Call getMessages(
            @NonNull Id roomId, Id lastMessageID, Boolean flagLastRead, Integer hours, @NonNull ChatRestResultCallbacks<Messages> callbacks,
            Map<MessageObjectType, EntityType> entityTypes) {
        // lastMessageID, flagLastRead and hours are boxed or reference types, so null can be
        // passed for any of them. All three go to getRoomMessages in the same order, followed by
        // the callbacks and the entityTypes map.
        return requester.getRoomMessages(ChatApiRequester.ClientMode.COOKIE, null, roomId, lastMessageID, flagLastRead, hours, callbacks, entityTypes);
    }

    public okhttp3.Call postFile(Id roomId, @NonNull File file, @NonNull final ChatRestResultCallbacks<MessageFile> callbacks) {
        // Maps to ChatRestApi.uploadFile. The callbacks receive the resulting MessageFile.
        return requester.uploadFile(ChatApiRequester.ClientMode.COOKIE, null, roomId, file, callbacks);
    }

    public okhttp3.Call downloadFile(@NonNull Id roomId, @NonNull Id objectId, @NonNull File downloadTo, @NonNull ChatRestResultCallbacks<File> callbacks) {
        // Delegates to ChatRestApi.putFile. downloadTo is the destination File, and the callbacks
        // are typed to File.
        return requester.putFile(ChatApiRequester.ClientMode.COOKIE, null, roomId, objectId, downloadTo, callbacks);
    }

    public okhttp3.Call getRoles(Id roomId, @NonNull ChatRestResultCallbacks<List<Role>> callbacks) {
        // The roomId argument is handed to getGroupRoles. The callbacks receive a List of Role.
        return requester.getGroupRoles(ChatApiRequester.ClientMode.COOKIE, null, roomId, callbacks);
    }

    public okhttp3.Call updateCurrentUserLastReadTime(Id roomId, Id lastReadMessageId, final ChatRestResultCallbacks<LastReadTime> callbacks) {
        // Maps to markRoomRead. lastReadMessageId goes along with roomId, and the reply arrives as
        // LastReadTime.
        return requester.markRoomRead(ChatApiRequester.ClientMode.COOKIE, null, roomId, lastReadMessageId, callbacks);
    }

    // ---------- raw api access ----------
    public okhttp3.Call getRequest(@NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // path is a caller-built string passed straight to fetchPathRaw. No prefixing or checking
        // happens here.
        return requester.fetchPathRaw(ChatApiRequester.ClientMode.COOKIE, null, path, callbacks, entityType);
    }

    public okhttp3.Call getRequestWithMessageParser(
            @NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType,
            Map<MessageObjectType, EntityType> entityTypes) {
        // Same as getRequest except that it calls fetchPathWithMap and adds the
        // MessageObjectType-to-EntityType map.
        return requester.fetchPathWithMap(ChatApiRequester.ClientMode.COOKIE, null, path, callbacks, entityType, entityTypes);
    }

    public okhttp3.Call postRequest(@NonNull String path, Object body, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Delegates to ChatRestApi.request with an untyped body. With four arguments, a String in
        // second place binds to body, so the token form needs all five arguments.
        return requester.request(ChatApiRequester.ClientMode.COOKIE, null, path, body, callbacks, entityType);
    }

    public okhttp3.Call putRequest(@NonNull String path, Object body, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Delegates to requestWithMap. The arity rule from postRequest applies here too: four
        // arguments select this cookie overload.
        return requester.requestWithMap(ChatApiRequester.ClientMode.COOKIE, null, path, body, callbacks, entityType);
    }

    public okhttp3.Call deleteRequest(@NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Delegates to fetchPath. Only the path, the callbacks and entityType are sent.
        return requester.fetchPath(ChatApiRequester.ClientMode.COOKIE, null, path, callbacks, entityType);
    }

    /**
     * header の Authorization を使って通信するAPI
     */
    public okhttp3.Call postFile(@NonNull String ipaToken, Id roomId, @NonNull File file, @NonNull final ChatRestResultCallbacks<MessageFile> callbacks) {
        // ipaToken comes first, so this overload differs from postFile(Id, File, callbacks) by its
        // leading String. The token is passed to uploadFile as given, with AUTH_HEADER.
        return requester.uploadFile(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, file, callbacks);
    }

    public okhttp3.Call downloadFile(@NonNull String ipaToken, @NonNull Id roomId, @NonNull Id objectId, @NonNull File downloadTo, @NonNull ChatRestResultCallbacks<File> callbacks) {
        // Header-mode counterpart of downloadFile. The destination file and the File callbacks are
        // unchanged.
        return requester.putFile(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, objectId, downloadTo, callbacks);
    }

    public okhttp3.Call changeMailAddress(@NonNull String ipaToken, ChangeMailAddressParams changeMailAddressParams, final ChatRestResultCallbacks<Void> callbacks) {
        // The token is forwarded with AUTH_HEADER. The Void callbacks still receive only null on
        // success.
        return requester.changeMailAddress(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, changeMailAddressParams, callbacks);
    }

    public okhttp3.Call changePassword(@NonNull String ipaToken, ChangePasswordParams changePasswordParams, final ChatRestResultCallbacks<Void> callbacks) {
        // Same as the cookie changePassword apart from the mode and the token argument.
        return requester.changePassword(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, changePasswordParams, callbacks);
    }

    public okhttp3.Call getRooms(@NonNull String ipaToken, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // ipaToken comes before the callbacks. A null token is not rejected here despite the
        // @NonNull annotation.
        return requester.getRooms(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, callbacks, entityType);
    }

    public okhttp3.Call getRoom(@NonNull String ipaToken, @NonNull Id roomId, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // The token is added first; the remaining arguments follow the cookie getRoom order.
        return requester.getRoom(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, callbacks, entityType);
    }

    public okhttp3.Call createRoom(@NonNull String ipaToken, @NonNull Id groupId, @NonNull CreateRoomParams roomParams, @NonNull final ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode createRoom. groupId and roomParams are forwarded after the token.
        return requester.createRoom(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, groupId, roomParams, callbacks, entityType);
    }

    public okhttp3.Call updateRoom(@NonNull String ipaToken, @NonNull Id roomId, UpdateRoomParams roomParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode updateRoom. roomParams may be null.
        return requester.updateRoom(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, roomParams, callbacks, entityType);
    }

    public okhttp3.Call leaveRoom(@NonNull String ipaToken, Id roomId, @NonNull final ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode leaveRoom. The token precedes roomId.
        return requester.leaveRoom(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, callbacks, entityType);
    }

    public okhttp3.Call deleteMessage(@NonNull String ipaToken, Id roomId, Id messageId, final ChatRestResultCallbacks<Void> callbacks) {
        // Header-mode deleteMessage. Void callbacks are passed straight through.
        return requester.deleteMessage(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, messageId, callbacks);
    }

    // ---------- roomMember ----------
    public okhttp3.Call getRoomMembers(@NonNull String ipaToken, @NonNull Id roomId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // The token precedes roomId, and the callbacks and entityType follow.
        return requester.getRoomMembers(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, callbacks, entityType);
    }

    public okhttp3.Call updateRoomMember(@NonNull String ipaToken, @NonNull Id roomId, @NonNull Id userId, @NonNull UpdateRoomMemberParams updateParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // The member is still addressed by roomId plus userId, now with the token in front.
        return requester.updateRoomMember(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, userId, updateParams, callbacks, entityType);
    }

    public okhttp3.Call createRoomMember(@NonNull String ipaToken, @NonNull Id roomId, @NonNull CreateRoomMemberParams roomMemberParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode createRoomMember. The params pass through unchanged.
        return requester.createRoomMember(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, roomMemberParams, callbacks, entityType);
    }

    // ---------- invite ----------
    public okhttp3.Call invite(@NonNull String ipaToken, PostInviteParams postInviteParams, final ChatRestResultCallbacks<Void> callbacks) {
        // Header-mode inviteUser. Success delivers only null.
        return requester.inviteUser(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, postInviteParams, callbacks);
    }

    public okhttp3.Call updateUser(@NonNull String ipaToken, @NonNull Id userId, @NonNull UpdateUserParams updateUserParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode updateUser. Its parameter order keeps the callbacks before entityType.
        return requester.updateUser(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, userId, updateUserParams, callbacks, entityType);
    }

    public okhttp3.Call getUser(@NonNull String ipaToken, @NonNull ChatRestResultCallbacks callbacks, @NonNull Id userId, @NonNull EntityType entityType) {
        // Same order as the cookie getUser: callbacks, then userId, then entityType.
        return requester.getUser(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, callbacks, userId, entityType);
    }

    public okhttp3.Call getCurrentUser(@NonNull String ipaToken, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode getMe. It takes no user id.
        return requester.getMe(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, callbacks, entityType);
    }

    public okhttp3.Call getUserSettings(@NonNull String ipaToken, final ChatRestResultCallbacks<UserSettings> callbacks) {
        // Header-mode getSettings, typed to UserSettings.
        return requester.getSettings(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, callbacks);
    }

    public okhttp3.Call putUserSettings(@NonNull String ipaToken, UpdateUserSettingsParams settings, final ChatRestResultCallbacks<UserSettings> callbacks) {
        // Header-mode updateUserSettings, returning UserSettings.
        return requester.updateUserSettings(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, settings, callbacks);
    }

    // ---------- group ----------
    public okhttp3.Call getGroup(@NonNull String ipaToken, @NonNull Id groupId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode getGroup. groupId is the only required id.
        return requester.getGroup(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, groupId, callbacks, entityType);
    }

    public okhttp3.Call updateGroup(@NonNull String ipaToken, @NonNull Id groupId, UpdateGroupParams updateGroupParams, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        // Header-mode updateGroup. updateGroupParams may be null.
        return requester.updateGroup(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, groupId, updateGroupParams, callbacks, entityType);
    }

    /**
     * Deprecated, like its cookie twin, and still delegates to getGroupUsers.
     */
    @Deprecated
    public okhttp3.Call getUsers(@NonNull String ipaToken, @NonNull Id groupId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return requester.getGroupUsers(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, groupId, callbacks, entityType);
    }

    // ---------- 初期化 ----------
    public okhttp3.Call setPasswordAndUserInfo(@NonNull String ipaToken, SetPasswordAndUserInfoParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode setPasswordAndUserInfo with raw callbacks.
        return requester.setPasswordAndUserInfo(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, params, callbacks, entityType);
    }

    public okhttp3.Call getInitializeData(@NonNull String ipaToken, @NonNull ChatRestResultCallbacks<? extends ChatData> callbacks,
                                      @NonNull EntityType<? extends ChatData> entityType, Map<MessageObjectType,
            EntityType> entityTypes) {
        // Header-mode initializeClient. The ChatData bound and the entityTypes map are the same as
        // in the cookie version.
        return requester.initializeClient(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, callbacks, entityType, entityTypes);
    }

    public okhttp3.Call postMessage(@NonNull String ipaToken, @NonNull Id roomId, @NonNull PostCustomMessageParams params, @NonNull ChatRestResultCallbacks<? extends Message> callbacks, EntityType entityType) {
        // Header-mode postCustomMessage. The callbacks accept any Message subtype.
        return requester.postCustomMessage(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, params, callbacks, entityType);
    }

    public okhttp3.Call queryGroup(@NonNull String ipaToken, Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode queryGroupChildren.
        return requester.queryGroupChildren(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, userID, queryParams, callbacks, entityType);
    }

    public okhttp3.Call queryRoom(@NonNull String ipaToken, Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode queryGroupRooms.
        return requester.queryGroupRooms(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, userID, queryParams, callbacks, entityType);
    }

    public okhttp3.Call queryRoomMember(@NonNull String ipaToken, @NonNull Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode queryRoomMembers. userID is required.
        return requester.queryRoomMembers(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, userID, queryParams, callbacks, entityType);
    }

    /**
     * Deprecated header-mode query, still mapped to queryGroupUsers.
     */
    @Deprecated
    public okhttp3.Call queryUser(@NonNull String ipaToken, Id userID, QueryParams queryParams, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return requester.queryGroupUsers(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, userID, queryParams, callbacks, entityType);
    }

    public okhttp3.Call getFiles(@NonNull String ipaToken, Id roomId, ChatRestResultCallbacks<List<MessageFile>> callbacks) {
        // Header-mode getRoomFiles, returning a List of MessageFile.
        return requester.getRoomFiles(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, callbacks);
    }

    public okhttp3.Call getMessages(
            @NonNull String ipaToken, @NonNull Id roomId, Id lastMessageID, Boolean flagLastRead, Integer hours, @NonNull ChatRestResultCallbacks<Messages> callbacks,
            Map<MessageObjectType, EntityType> entityTypes) {
        // The nullable paging arguments keep their cookie-mode order after the token.
        return requester.getRoomMessages(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, lastMessageID, flagLastRead, hours, callbacks, entityTypes);
    }

    public okhttp3.Call getRoles(@NonNull String ipaToken, Id roomId, @NonNull ChatRestResultCallbacks<List<Role>> callbacks) {
        // Header-mode getGroupRoles. roomId is passed as the id.
        return requester.getGroupRoles(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, callbacks);
    }

    public okhttp3.Call updateCurrentUserLastReadTime(@NonNull String ipaToken, Id roomId, Id lastReadMessageId, final ChatRestResultCallbacks<LastReadTime> callbacks) {
        // Header-mode markRoomRead, returning LastReadTime.
        return requester.markRoomRead(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, roomId, lastReadMessageId, callbacks);
    }

    // ---------- raw api access ----------
    public okhttp3.Call getRequest(@NonNull String ipaToken, @NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Two leading Strings: the token first, then the path. Swapping them sends the path as the
        // token.
        return requester.fetchPathRaw(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, path, callbacks, entityType);
    }


    public okhttp3.Call getRequestWithMessageParser(@NonNull String ipaToken, @NonNull String path, @NonNull ChatRestResultCallbacks callbacks,
                                                EntityType entityType, Map<MessageObjectType, EntityType> entityTypes) {
        // Header-mode fetchPathWithMap, including the MessageObjectType map.
        return requester.fetchPathWithMap(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, path, callbacks, entityType, entityTypes);
    }

    public okhttp3.Call postRequest(@NonNull String ipaToken, @NonNull String path, Object body, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Five arguments select this overload, with the token first and the body third.
        return requester.request(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, path, body, callbacks, entityType);
    }

    public okhttp3.Call putRequest(@NonNull String ipaToken, @NonNull String path, Object body, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode requestWithMap. The body is forwarded untyped.
        return requester.requestWithMap(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, path, body, callbacks, entityType);
    }

    public okhttp3.Call deleteRequest(@NonNull String ipaToken, @NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        // Header-mode fetchPath. Only the path and the typing arguments follow the token.
        return requester.fetchPath(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, path, callbacks, entityType);
    }

    public okhttp3.Call logout(@NonNull String ipaToken, LogoutParams params, final ChatRestResultCallbacks<Void> callbacks) {
        // Unlike the cookie logout, the caller's callbacks go straight to ChatRestApi and the
        // token manager is left as it is. A token saved by login or loginIpa survives this call
        // whatever its outcome.
        return requester.logout(ChatApiRequester.ClientMode.AUTH_HEADER, ipaToken, params, callbacks);
    }

}
