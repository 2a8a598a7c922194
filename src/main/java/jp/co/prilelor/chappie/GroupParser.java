/*
 * Walks a tree of groups depth-first and reports each room to a listener, together with the group
 * that directly holds it. A group's own rooms are reported before its child groups are visited,
 * and null room or group lists are skipped.
 */
package jp.co.prilelor.chappie;

import java.util.List;

import jp.co.prilelor.chappie.entity.response.Group;
import jp.co.prilelor.chappie.entity.response.Room;
import jp.co.prilelor.chappie.entity.response.RoomMember;
import jp.co.prilelor.chappie.entity.response.User;

public class GroupParser<GT extends Group<GT, RT, MT, UT, GE>, RT extends Room<MT, UT, ?>, MT extends RoomMember<UT, ?>, UT extends User<?>, GE> {
  public void parse(List<GT> recursiveGroups, GroupParseListener<GT, RT> listener) {
    for (final GT group : recursiveGroups) {
      if (group.rooms != null) {
        for (final RT room : group.rooms) {
          listener.onRoom(room, group);
        }
      }
      if (group.groups != null) {
        // Recursion depth equals the nesting depth of the groups.
        parse(group.groups, listener);
      }
    }
  }

  public interface GroupParseListener<T, S> {
    void onRoom(S room, T group);
  }
}
