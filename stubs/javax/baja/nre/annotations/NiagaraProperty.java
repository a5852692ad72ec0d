// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Repeatable(NiagaraProperties.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NiagaraProperty
{
  String name();
  String type();
  String defaultValue();
  int flags() default 0;
  Facet[] facets() default {};
}
