/*
 * Turns an OkHttp callback into calls on ChatRestResultCallbacks: transport failures go to
 * onFailure, 2xx responses are parsed into the requested EntityType and passed to onSuccess, and
 * other statuses are split into unauthorized, maintenance or general REST errors carrying a parsed
 * RestError. The mapper used for success bodies is fixed at construction: the shared default, or
 * one built with a MessageParser when a message-type map is given.
 */
package jp.co.prilelor.chappie;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

import jp.co.prilelor.chappie.entity.response.Message;
import jp.co.prilelor.chappie.entity.response.RestError;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.entity.util.MessageParser;
import jp.co.prilelor.chappie.internal.ObjectMapperFactory;

class RestResponseHandler implements Callback {
    private final ObjectMapper objectMapper;
    private final ChatRestResultCallbacks callbacks;
    private final EntityType entityType;

    RestResponseHandler(ChatRestResultCallbacks callbacks, EntityType entityType) {
        this.callbacks = callbacks;
        this.entityType = entityType;
        this.objectMapper = ObjectMapperFactory.getInstance();
    }

    /**
     * The map goes into a MessageParser together with a Message EntityType, and the factory
     * returns a mapper using that parser for success bodies.
     */
    RestResponseHandler(ChatRestResultCallbacks callbacks, EntityType entityType, Map<MessageObjectType, EntityType> messageObjectTypeEntityTypeMap) {
        this.callbacks = callbacks;
        this.entityType = entityType;
        this.objectMapper = ObjectMapperFactory.getInstance(
                new MessageParser(messageObjectTypeEntityTypeMap, new EntityType<Message>() {}));
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        // isSuccessful is true for codes 200 to 299; every other code goes to dispatchError.
        if (response.isSuccessful()) {
            dispatchSuccess(response, callbacks);

        } else {
            dispatchError(response, callbacks);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        callbacks.onFailure(e);
    }

    /**
     * Returns null when the response or response.body() is null, or when reading RestError fails.
     * Callbacks must accept a null error.
     */
    private RestError parseError(Response response) {
        if (response == null || response.body() == null) {
            return null;
        }

        RestError restError = null;
        try {
            // Errors are always read with the default mapper, not the field's mapper, so a
            // message-type map never affects RestError parsing.
            restError = ObjectMapperFactory.getInstance().readValue(response.body().byteStream(), RestError.class);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }

        return restError;
    }

    protected void dispatchError(Response response, ChatRestResultCallbacks callbacks) {
        int status = 0;
        if (response != null) {
            status = response.code();
        }
        RestError parsedError = parseError(response);
        // For example a 404 reaches onRestError(404, error), and a null response gives status 0,
        // which also falls to the default branch.
        switch (status) {
            case 401:
                callbacks.onUnAuthorizedError(parsedError);
                break;
            case 503:
                callbacks.onMaintenanceError(parsedError);
                break;
            default:
                callbacks.onRestError(status, parsedError);
                break;
        }
    }

    protected void dispatchSuccess(Response response, ChatRestResultCallbacks callbacks) {
        try {
            // With no EntityType the body is closed unread so the connection is released, and
            // onSuccess gets null.
            if (entityType == null) {
                response.body().close();
                callbacks.onSuccess(null);
                return;
            }

            final String bodyString = response.body().string();
            // An empty body yields onSuccess(null) instead of a Jackson error on empty input.
            if (TextUtils.isEmpty(bodyString)) {
                callbacks.onSuccess(null);
                return;
            }

            // constructType keeps a parameterized Type such as List<Role> intact, so Jackson
            // builds Role elements rather than generic maps.
            callbacks.onSuccess(objectMapper.readValue(
                bodyString,
                objectMapper.getTypeFactory().constructType(entityType.getType())
            ));

        } catch (IOException e) {
            // A body that cannot be parsed is reported through onFailure, the same path as an
            // IOException in onFailure.
            callbacks.onFailure(e);
        }
    }
}
