// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Repeatable(NiagaraActions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NiagaraAction
{
  String name();
  String parameterType() default "";
  String defaultValue() default "";
  String returnType() default "";
  int flags() default 0;
}
