/*
 * Single callback reporting whether a comment was added or removed.
 */
package com.braneria.sniffle.Interfaces

interface CommentStatus {
    fun addAndRemoveComment(isAdd: Boolean)
}
