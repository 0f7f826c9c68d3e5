/*
 * Generic interface with no members, implemented through PickingService with Any.
 */
package com.galrivex.nzs.domain.v2

interface Services_v2<T>{

}
