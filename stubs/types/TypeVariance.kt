// Stands in for kotlin-reflect's internal Variance.
package types

enum class TypeVariance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }
