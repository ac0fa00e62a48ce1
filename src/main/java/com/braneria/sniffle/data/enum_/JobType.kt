/*
 * Lists job types; WALK is the only constant, with value walk.
 */
package com.braneria.sniffle.data.enum_

enum class JobType(val value:String){
    WALK("walk")
}
