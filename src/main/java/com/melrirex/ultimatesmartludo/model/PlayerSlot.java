/*
 * Four player positions in fixed order, with ordinals 0 to 3.
 */
package com.melrirex.ultimatesmartludo.model;

public enum PlayerSlot {
   FIRST,
   SECOND,
   THIRD,
   FORTH;
}
