/*
 * Stand-in for ButterKnife 7's butterknife.Bind, which the served ButterKnife 8.8.1 lacks. Two
 * screens still mark their fields with it; the binding itself is done by their checked-in
 * *_ViewBinding classes through ButterKnife.bind, so the annotation only carries the view ids.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
