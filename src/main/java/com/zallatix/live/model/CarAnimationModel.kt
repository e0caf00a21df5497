/*
 * Holds an animation type and URL as a value whose equality, hash and text form all come from
 * those two fields.
 */
package com.zallatix.live.model

class CarAnimationModel(
    val animationType: Int,
    val animationUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarAnimationModel) return false

        if (animationType != other.animationType) return false
        if (animationUrl != other.animationUrl) return false

        return true
    }

    override fun toString(): String {
        return "CarAnimationModel(animationType=${animationType}, animationUrl=${animationUrl})"
    }

    /**
     * Combines both fields with the multiplier 31, matching the fields that equals compares, so
     * equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = animationType.hashCode()
        result = 31 * result + animationUrl.hashCode()
        return result
    }


}
