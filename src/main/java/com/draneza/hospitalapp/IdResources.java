/*
 * Eight int constants run from 0x7f060000 to 0x7f060007; names are listed alphabetically, but
 * values follow another order, with fuction lowest at 0x00.
 */
package com.draneza.hospitalapp;

public final class IdResources {
  /** Value resources
    */
  public static final int building = 0x7f060002;
  public static final int cert_code = 0x7f060004;
  public static final int cert_type = 0x7f060003;
  public static final int fuction = 0x7f060000;
  public static final int newfuction = 0x7f060001;
  public static final int newfuctionbaoding = 0x7f060005;
  public static final int plantes = 0x7f060006;
  public static final int plantesBD = 0x7f060007;
}
