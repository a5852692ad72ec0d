// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NiagaraTopics
{
  NiagaraTopic[] value();
}
