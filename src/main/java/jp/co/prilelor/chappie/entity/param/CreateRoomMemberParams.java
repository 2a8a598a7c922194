/*
 * Request body adding a user to a room: userId is written as userId, and the caller-typed ME value
 * goes under ext as given.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

public class CreateRoomMemberParams<ME> implements Serializable {
  @JsonProperty("userId")
  @NonNull
  public final Id userId;
  @JsonProperty("ext")
  public final ME ext;

  public CreateRoomMemberParams(Id userId, ME ext) {
    this.userId = userId;
    this.ext = ext;
  }
}
