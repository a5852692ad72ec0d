// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

/** One "scheme:body" part of an ORD. */
public interface OrdQuery
{
}
