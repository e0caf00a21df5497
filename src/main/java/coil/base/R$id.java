/*
 * Holds the generated integer resource id for coil_request_manager.
 */
package coil.base;

public final class R$id {

  public static int coil_request_manager = 2131230861;
}
