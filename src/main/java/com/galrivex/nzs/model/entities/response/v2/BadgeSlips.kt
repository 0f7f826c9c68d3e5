/*
 * Serializable slip record with number, product count and picking flag as strings.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class BadgeSlips(val SlipNumber:String , val ProductCount:String
, val EnablePicking:String
) : Serializable
