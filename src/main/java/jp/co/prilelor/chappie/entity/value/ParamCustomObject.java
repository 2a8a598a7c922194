/*
 * Holds a custom object's type name together with its property map, both kept as given.
 */
package jp.co.prilelor.chappie.entity.value;

import java.io.Serializable;
import java.util.Map;

public class ParamCustomObject implements Serializable {

    public final String type;
    public final Map<String, Object> properties;

    public ParamCustomObject(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties;
    }

}
