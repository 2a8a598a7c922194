/*
 * Maps each chat REST operation to a path and an HTTP verb and hands it to one ChatApiRequester,
 * built from the Context given to the constructor. Most methods pass a relative path such as
 * "/rooms/{id}/messages", a params body, the caller's callbacks and an EntityType naming the reply
 * type straight to a requester helper chosen by verb. uploadFile and getRoomMessages instead run
 * ChatApiRequester.checkPreconditions first, build their own body or query, turn the path into a
 * full URL with ChatUtils.buildApiRequestUrl and call the requester directly. Each method returns
 * whatever okhttp3.Call the requester gives back; those two return null when the precondition
 * check answers true.
 */
package jp.co.prilelor.chappie;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
import jp.co.prilelor.chappie.entity.response.Role;
import jp.co.prilelor.chappie.entity.response.UserSettings;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.entity.value.Id;

class ChatRestApi {
    /**
     * Every method routes through this one requester, created in the constructor from the same
     * Context.
     */
    private final ChatApiRequester client;
    /**
     * Needed directly for the precondition checks and URL building in uploadFile and
     * getRoomMessages, and for the URLs built in initializeClient and putFile.
     */
    private final Context context;

    ChatRestApi(@NonNull Context context) {
        client = new ChatApiRequester(context);
        this.context = context;
    }

    /**
     * Sends the file as a multipart/form-data POST to /rooms/{roomId}/files with a single part
     * named "uploadFile" that carries the file's own name and an application/octet-stream type;
     * the reply is parsed into a MessageFile.
     */
    public okhttp3.Call uploadFile(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id roomId, @NonNull File file, @NonNull ChatRestResultCallbacks<MessageFile> callbacks) {
        // When checkPreconditions answers true no body is built and no request is made, so callers
        // must handle a null Call.
        if (ChatApiRequester.checkPreconditions(context, clientMode, callbacks)) {
            return null;
        }

        // RequestBody.create with a File reads the file's bytes when OkHttp writes the body, not
        // here, so the file must still exist when the request is actually sent.
        final MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        "uploadFile", file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file)
                )
                .build();
        // Unlike the helper-based methods, this passes a complete URL and its own
        // RestResponseHandler, so success and error dispatch follow that handler's rules with
        // MessageFile as the target type.
        return client.execute(clientMode,
                token,
                ChatApiRequester.HttpMethod.POST,
                ChatUtils.buildApiRequestUrl(context, "/rooms/" + roomId + "/files"),
                multipartBody,
                new RestResponseHandler(callbacks, new EntityType<MessageFile>() {}));
    }

    /**
     * Posts params to /rooms/{roomId}/messages; bundleEntityType is passed through unchanged as
     * the reply type, so the caller decides which Message subtype the reply is read as.
     */
    public okhttp3.Call postCustomMessage(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, @NonNull PostCustomMessageParams params, @NonNull ChatRestResultCallbacks<? extends Message> callbacks, EntityType bundleEntityType) {
        return client.postWithToken(clientMode, token, "/rooms/" + roomId + "/messages", params, callbacks, bundleEntityType);
    }

    /**
     * Posts params through postWithTokenByUrl to whatever path the caller gives; no path is built
     * here, so path must already be in the form that helper expects.
     */
    public okhttp3.Call request(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull String path, Object params, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.postWithTokenByUrl(clientMode, token, path, params, callbacks, entityType);
    }

    /**
     * Same arguments as request, but sent through putByUrl, so the caller's path receives a PUT
     * instead of a POST.
     */
    public okhttp3.Call requestWithMap(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull String path, Object params, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.putByUrl(clientMode, token, path, params, callbacks, entityType);
    }

    /**
     * PUTs the settings to /users/settings and reads the reply as UserSettings; getSettings reads
     * the same path with a GET.
     */
    public okhttp3.Call updateUserSettings(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, UpdateUserSettingsParams params, ChatRestResultCallbacks<UserSettings> callbacks) {
        return client.put(clientMode, token, "/users/settings", params, callbacks, new EntityType<UserSettings>() {});
    }

    /**
     * Query endpoints are POSTs: the QueryParams travel in the request body and the path ends in
     * /query, here /groups/{groupId}/children/query.
     */
    public okhttp3.Call queryGroupChildren(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id groupId, QueryParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.postWithToken(clientMode, token, "/groups/" + groupId + "/children/query", params, callbacks, entityType);
    }

    /**
     * Same query pattern as queryGroupChildren, aimed at the group's rooms.
     */
    public okhttp3.Call queryGroupRooms(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id groupId, QueryParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.postWithToken(clientMode, token, "/groups/" + groupId + "/rooms/query", params, callbacks, entityType);
    }

    /**
     * Same query pattern aimed at a room's members; getRoomMembers calls this with a QueryParams
     * whose four values are all null.
     */
    public okhttp3.Call queryRoomMembers(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, QueryParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.postWithToken(clientMode, token, "/rooms/" + roomId + "/members/query", params, callbacks, entityType);
    }

    /**
     * Marked deprecated but still reached through getGroupUsers, which forwards a QueryParams of
     * four nulls.
     */
    @Deprecated
    public okhttp3.Call queryGroupUsers(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id groupId, QueryParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.postWithToken(clientMode, token, "/groups/" + groupId + "/users/query", params, callbacks, entityType);
    }

    /**
     * Uses ClientMode.NONE and sends no token, unlike the token-bearing calls; the null EntityType
     * matches the Void callbacks.
     */
    public okhttp3.Call requestPasswordReset(ResetPasswordParams params, ChatRestResultCallbacks<Void> callbacks) {
        return client.post(ChatApiRequester.ClientMode.NONE, "/password-reset/issue", params, callbacks, null);
    }

    /**
     * Same as requestPasswordReset, on the ipa reset path.
     */
    public okhttp3.Call requestIpaPasswordReset(ResetPasswordIpaParams params, ChatRestResultCallbacks<Void> callbacks) {
        return client.post(ChatApiRequester.ClientMode.NONE, "/password-reset/ipa/issue", params, callbacks, null);
    }

    /**
     * One POST to /users/ipa/password carries both the password and the user info in
     * SetPasswordAndUserInfoParams, and unlike the reset requests it sends a token.
     */
    public okhttp3.Call setPasswordAndUserInfo(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, SetPasswordAndUserInfoParams params, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.postWithToken(clientMode, token, "/users/ipa/password", params, callbacks, entityType);
    }

    /**
     * PUT with a null body to /rooms/{roomId}/members/{userId}/read; the reply is read as a
     * LastReadTime.
     */
    public okhttp3.Call markRoomRead(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id roomId, Id userId, ChatRestResultCallbacks<LastReadTime> callbacks) {
        return client.put(clientMode, token, "/rooms/" + roomId + "/members/" + userId + "/read", null, callbacks, new EntityType<LastReadTime>() {});
    }

    /**
     * The update methods PUT their params to the resource's own path, here /groups/{groupId}, and
     * let the caller's EntityType decide the reply type.
     */
    public okhttp3.Call updateGroup(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id groupId, UpdateGroupParams params, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.put(clientMode, token, "/groups/" + groupId, params, callbacks, entityType);
    }

    public okhttp3.Call updateRoom(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, UpdateRoomParams params, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.put(clientMode, token, "/rooms/" + roomId, params, callbacks, entityType);
    }

    /**
     * Addresses one member by user id under /rooms/{roomId}/members, the same path leaveRoom uses
     * with Id.ME.
     */
    public okhttp3.Call updateRoomMember(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, @NonNull Id userId, @NonNull UpdateRoomMemberParams params, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.put(clientMode, token, "/rooms/" + roomId + "/members/" + userId, params, callbacks, entityType);
    }

    public okhttp3.Call updateUser(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id userId, @NonNull UpdateUserParams params, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.put(clientMode, token, "/users/" + userId, params, callbacks, entityType);
    }

    /**
     * The mail address and password changes PUT to fixed paths under /users with a null
     * EntityType, matching their Void callbacks.
     */
    public okhttp3.Call changeMailAddress(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, ChangeMailAddressParams params, ChatRestResultCallbacks<Void> callbacks) {
        return client.put(clientMode, token, "/users/mail/change", params, callbacks, null);
    }

    public okhttp3.Call changePassword(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, ChangePasswordParams params, ChatRestResultCallbacks<Void> callbacks) {
        return client.put(clientMode, token, "/users/password/change", params, callbacks, null);
    }

    /**
     * Rooms are created under their group with a POST to /groups/{groupId}/rooms.
     */
    public okhttp3.Call createRoom(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id groupId, @NonNull CreateRoomParams params, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.postWithToken(clientMode, token, "/groups/" + groupId + "/rooms", params, callbacks, entityType);
    }

    /**
     * Adds members with a POST to /rooms/{roomId}/members; single members are then reached by
     * appending a user id to this path.
     */
    public okhttp3.Call createRoomMember(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, @NonNull CreateRoomMemberParams params, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.postWithToken(clientMode, token, "/rooms/" + roomId + "/members", params, callbacks, entityType);
    }

    /**
     * DELETE of one message at /rooms/{roomId}/messages/{messageId}, with no reply type.
     */
    public okhttp3.Call deleteMessage(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id roomId, Id messageId, ChatRestResultCallbacks<Void> callbacks) {
        return client.delete(clientMode, token, "/rooms/" + roomId + "/messages/" + messageId, callbacks, null);
    }

    /**
     * GETs a caller-supplied path through getByUrl; fetchPathRaw makes the identical call.
     */
    public okhttp3.Call fetchPath(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.getByUrl(clientMode, token, path, callbacks, entityType);
    }

    /**
     * Builds the file's URL from the room and file ids with ChatUtils.createFileUrl and has the
     * requester download it into the given File; the callbacks are typed to receive a File.
     */
    public okhttp3.Call putFile(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, @NonNull Id fileId, @NonNull File file, @NonNull ChatRestResultCallbacks<File> callbacks) {
        String url = ChatUtils.createFileUrl(context, roomId, fileId);
        return client.downloadFile(clientMode, token, url, file, callbacks);
    }

    /**
     * Delegates to getUser with Id.ME, so the path is /users/ followed by Id.ME's string form.
     */
    public okhttp3.Call getMe(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return getUser(clientMode, token, callbacks, Id.ME, entityType);
    }

    /**
     * The anonymous subclass is needed to express the generic List<MessageFile> as an EntityType,
     * since a class literal cannot carry the element type.
     */
    public okhttp3.Call getRoomFiles(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id roomId, ChatRestResultCallbacks<List<MessageFile>> callbacks) {
        return client.get(clientMode, token, "/rooms/" + roomId + "/files", callbacks, new EntityType<List<MessageFile>>() {});
    }

    public okhttp3.Call getGroup(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id groupId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.get(clientMode, token, "/groups/" + groupId, callbacks, entityType);
    }

    /**
     * Uses getWithTypes with a full URL built by buildApiRequestUrl, passing the message-type map
     * along with the ChatData type the reply is read as.
     */
    public okhttp3.Call initializeClient(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull ChatRestResultCallbacks<? extends ChatData> callbacks, @NonNull EntityType<? extends ChatData> entityType, Map<MessageObjectType, EntityType> messageObjectTypeEntityTypeMap) {
        return client.getWithTypes(clientMode, token, ChatUtils.buildApiRequestUrl(context, "/client/initialize"), callbacks, entityType, messageObjectTypeEntityTypeMap);
    }

    /**
     * Fetches a room's messages with optional paging values; each null argument, and a startId
     * whose text is empty, is left out of the query.
     */
    public okhttp3.Call getRoomMessages(@NonNull ChatApiRequester.ClientMode clientMode,
                            @NonNull String token, @NonNull Id roomId, Id startId, Boolean forward, Integer count,
                            @NonNull ChatRestResultCallbacks<Messages> callbacks, Map<MessageObjectType, EntityType> messageObjectTypeEntityTypeMap) {
        if (ChatApiRequester.checkPreconditions(context, clientMode, callbacks)) {
            return null;
        }

        // Uri.Builder encodes each value and appends parameters in call order, so roomId "r1",
        // startId "m9", forward true and count 20 give
        // "/rooms/r1/messages?startId=m9&forward=true&count=20"; with all three absent the path
        // carries no query.
        Uri.Builder uriBuilder = Uri.parse("/rooms/" + roomId + "/messages").buildUpon();
        // An Id whose toString is empty is treated like null, so no bare "startId=" parameter is
        // sent.
        if (startId != null && !TextUtils.isEmpty(startId.toString())) {
            uriBuilder.appendQueryParameter("startId", startId.toString());
        }

        // Boolean.toString gives "true" or "false" as the parameter value.
        if (forward != null) {
            uriBuilder.appendQueryParameter("forward", forward.toString());
        }

        if (count != null) {
            uriBuilder.appendQueryParameter("count", count.toString());
        }

        // The query is built before buildApiRequestUrl so it becomes part of the full URL handed
        // to getWithTypes.
        return client.getWithTypes(clientMode,
                token,
                ChatUtils.buildApiRequestUrl(context, uriBuilder.build().toString()),
                callbacks,
                new EntityType<Messages>() {},
                messageObjectTypeEntityTypeMap);
    }

    public okhttp3.Call fetchPathRaw(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType) {
        return client.getByUrl(clientMode, token, path, callbacks, entityType);
    }

    /**
     * Like fetchPath but through getWithTypes so the message-type map is passed on; path goes to
     * getWithTypes unchanged, with no buildApiRequestUrl step, unlike initializeClient and
     * getRoomMessages.
     */
    public okhttp3.Call fetchPathWithMap(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull String path, @NonNull ChatRestResultCallbacks callbacks, EntityType entityType, Map<MessageObjectType, EntityType> messageObjectTypeEntityTypeMap) {
        return client.getWithTypes(clientMode, token, path, callbacks, entityType, messageObjectTypeEntityTypeMap);
    }

    /**
     * Reads the group's roles as a List<Role>, again through an anonymous EntityType subclass to
     * keep the generic type.
     */
    public okhttp3.Call getGroupRoles(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id groupId, @NonNull ChatRestResultCallbacks<List<Role>> callbacks) {
        return client.get(clientMode, token, "/groups/" + groupId + "/roles", callbacks, new EntityType<List<Role>>() {});
    }

    public okhttp3.Call getRoom(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.get(clientMode, token, "/rooms/" + roomId, callbacks, entityType);
    }

    /**
     * Lists members through the query endpoint with all four QueryParams values null instead of a
     * separate GET path.
     */
    public okhttp3.Call getRoomMembers(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id roomId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return queryRoomMembers(clientMode, token, roomId, new QueryParams(null, null, null, null), callbacks, entityType);
    }

    public okhttp3.Call getRooms(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.get(clientMode, token, "/rooms", callbacks, entityType);
    }

    /**
     * userId is appended as text, which is how getMe reaches the caller's own user through Id.ME.
     */
    public okhttp3.Call getUser(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull ChatRestResultCallbacks callbacks, @NonNull Id userId, @NonNull EntityType entityType) {
        return client.get(clientMode, token, "/users/" + userId, callbacks, entityType);
    }

    public okhttp3.Call getSettings(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, ChatRestResultCallbacks<UserSettings> callbacks) {
        return client.get(clientMode, token, "/users/settings", callbacks, new EntityType<UserSettings>() {});
    }

    @Deprecated
    public okhttp3.Call getGroupUsers(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, @NonNull Id groupId, ChatRestResultCallbacks callbacks, EntityType entityType) {
        return queryGroupUsers(clientMode, token, groupId, new QueryParams(null, null, null, null), callbacks, entityType);
    }

    /**
     * Posts the invitation with a token and a null EntityType, matching the Void callbacks.
     */
    public okhttp3.Call inviteUser(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, PostInviteParams params, ChatRestResultCallbacks<Void> callbacks) {
        return client.postWithToken(clientMode, token, "/users/invite", params, callbacks, null);
    }

    /**
     * Leaving deletes the caller's own membership: DELETE on /rooms/{roomId}/members/ followed by
     * Id.ME.
     */
    public okhttp3.Call leaveRoom(@NonNull ChatApiRequester.ClientMode clientMode, @NonNull String token, Id roomId, @NonNull ChatRestResultCallbacks callbacks, @NonNull EntityType entityType) {
        return client.delete(clientMode, token, "/rooms/" + roomId + "/members/" + Id.ME, callbacks, entityType);
    }

    /**
     * Login sends no token and uses ClientMode.NONE; the reply is parsed as a Login.
     */
    public okhttp3.Call login(@NonNull LoginParams params, @NonNull ChatRestResultCallbacks<Login> callbacks) {
        return client.post(ChatApiRequester.ClientMode.NONE, "/auth/login", params, callbacks, new EntityType<Login>() {});
    }

    /**
     * Same as login, on the ipa login path with LoginIpaParams.
     */
    public okhttp3.Call loginIpa(@NonNull LoginIpaParams params, @NonNull ChatRestResultCallbacks<Login> callbacks) {
        return client.post(ChatApiRequester.ClientMode.NONE, "/auth/ipa/login", params, callbacks, new EntityType<Login>() {});
    }

    /**
     * Posts LogoutParams to /auth/logout with the current token and a null EntityType.
     */
    public okhttp3.Call logout(@NonNull ChatApiRequester.ClientMode clientMode, String token, LogoutParams params, ChatRestResultCallbacks<Void> callbacks) {
        return client.postWithToken(clientMode, token, "/auth/logout", params, callbacks, null);
    }
}
