/*
 * Stand-in for an internal of the Huawei audio editor SDK (not the real SDK): names a field's JSON
 * key. The stand-in has no JSON mapper that reads it.
 */
package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String value();
}
