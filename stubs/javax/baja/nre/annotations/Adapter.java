// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Adapter
{
  String from();
  String to();
}
