/*
 * Immutable JSON request body for a password change; Jackson writes both values as one object
 * under the keys currentPassword and newPassword.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ChangePasswordParams implements Serializable{

  @JsonProperty("currentPassword")
  @NonNull
  public final String currentPassword;
  @JsonProperty("newPassword")
  @NonNull
  public final String newPassword;

  public ChangePasswordParams(String currentPassword, String newPassword) {
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
  }
}
