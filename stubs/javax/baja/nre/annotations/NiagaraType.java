// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NiagaraType
{
  AgentOn[] agent() default {};
  Adapter[] adapter() default {};
  String ordScheme() default "";
}
