/*
 * Request body inviting a mail address into a group under a role name. Jackson writes mailAddress,
 * groupId (an Id value) and roleName under keys of the same names.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

public class PostInviteParams implements Serializable {

    @JsonProperty("mailAddress")
    @NonNull
    public final String mailAddress;
    @JsonProperty("groupId")
    @NonNull
    public final Id groupId;
    @JsonProperty("roleName")
    @NonNull
    public final String roleName;

    public PostInviteParams(String mailAddress, Id groupId, String roleName) {
        this.mailAddress = mailAddress;
        this.groupId = groupId;
        this.roleName = roleName;
    }
}
