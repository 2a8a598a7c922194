/*
 * JSON request body for changing the mail address; Jackson writes the one final field under the
 * key newMailAddress.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ChangeMailAddressParams implements Serializable {

  @JsonProperty("newMailAddress")
  @NonNull
  public final String newMailAddress;

  public ChangeMailAddressParams(String newMailAddress) {
    this.newMailAddress = newMailAddress;
  }

}
