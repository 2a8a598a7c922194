/*
 * Request body carrying the single useOfflineNotification flag as a boxed Boolean; ignoreUnknown
 * takes effect only when Jackson reads JSON into this class.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateUserSettingsParams {
  @JsonProperty("useOfflineNotification")
  @NonNull
  public final Boolean useOfflineNotification;

  public UpdateUserSettingsParams(Boolean useOfflineNotification) {
    this.useOfflineNotification = useOfflineNotification;
  }

}
