/*
 * Reads app settings from Firebase Remote Config through the inherited firebaseRemoteConfig field
 * and the parent's getTestcase lookup. The job-detail apply button object and its log text both
 * start from the same JSON string under one key, which is handed to
 * JobDetailApplyButtonDtoCreator. A search query can be swapped for a configured rewrite. The
 * field is filled by setFirebaseRemoteConfig from a FirebaseRemoteConfigInstanceGetter; if that
 * getter throws IllegalStateException, the error is logged and the field keeps its prior value.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.raldarel.recruit.abtest.issue4108.JobDetailApplyButtonDto;
import net.raldarel.recruit.abtest.issue4108.JobDetailApplyButtonDtoCreator;

import org.jetbrains.annotations.NotNull;

public class FirebaseRemoteConfigWrapper extends AbstractFirebaseRemoteConfigWrapper {
    private static final String JOBDET_APPLY_BTN_REFINEMENT_PARAM = "JOBDET_APPLY_BTN_REFINEMENT_PARAM";
    private static final String QUERY_REWRITER = "QUERY_REWRITER";
    private static final String FIRST_ACCESS = "FIRST_ACCESS";

    public FirebaseRemoteConfigWrapper() {
        super(new FirebaseRemoteConfigInstance());
    }

    public boolean firstAccessCompleted() {
        // Copies the field once so the null check and the lookup use the same reference. The
        // result is true only when the fetched values contain the FIRST_ACCESS key, whatever its
        // value.
        FirebaseRemoteConfig firebaseRemoteConfig = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig != null) {
            return firebaseRemoteConfig.getAll().containsKey(FIRST_ACCESS);
        }

        return false;
    }

    @NonNull
    public JobDetailApplyButtonDto getJobDetailApplyButtonDto(@NonNull Context context, String rqmtId, int resetTime) {
        String jsonStr = getJobDetailApplyButtonJsonString(context);

        return JobDetailApplyButtonDtoCreator.create(context, jsonStr, rqmtId, resetTime);
    }

    String getJobDetailApplyButtonJsonString(@NonNull Context context) {
        return getTestcase(context, JOBDET_APPLY_BTN_REFINEMENT_PARAM);
    }

    @NonNull
    public String getJobDetailApplyButtonLogText(@NonNull Context context, String rqmtId) {
        String jsonStr = getJobDetailApplyButtonJsonString(context);

        return JobDetailApplyButtonDtoCreator.createLogText(jsonStr, rqmtId);
    }

    public String getQueryRewrite(@NonNull Context context, String orgQuery) {
        String rewrite = this.getTestcase(context, QUERY_REWRITER);

        // A null or empty config value means no rewrite, so the caller's query comes back
        // unchanged.
        return TextUtils.isEmpty(rewrite) ? orgQuery : rewrite;
    }

    @Override
    void setFirebaseRemoteConfig(@NotNull FirebaseRemoteConfigInstanceGetter firebaseRemoteConfigInstanceGetter) {
        try {
            this.firebaseRemoteConfig = firebaseRemoteConfigInstanceGetter.get();
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * Lets a caller supply its own getter instead of FirebaseRemoteConfigInstance.
     */
    FirebaseRemoteConfigWrapper(@NotNull FirebaseRemoteConfigInstanceGetter firebaseRemoteConfigInstanceGetter) {
        super(firebaseRemoteConfigInstanceGetter);
    }
}
