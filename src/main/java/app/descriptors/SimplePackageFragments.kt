/*
 * Answers package queries over a fixed list of fragments by comparing each fragment's fqName with
 * the requested one; every fragment must be an ActivityCard.
 */
package app.descriptors

import app.impl.ActivityCard
import app.names.QualifiedName

class SimplePackageFragments(@JvmField val fragments: ArrayList<Any>) : IdleState {

    override fun getPackageFragments(fqName: QualifiedName): List<Any> {
        return fragments.filter { (it as ActivityCard).fqName == fqName }
    }

    override fun collectPackageFragments(fqName: QualifiedName, packageFragments: ArrayList<Any?>?) {
        for (element in fragments) {
            if ((element as ActivityCard).fqName == fqName) {
                // packageFragments may be null only when nothing matches, since the first match
                // dereferences it.
                packageFragments!!.add(element)
            }
        }
    }

    override fun getSubPackagesOf(
        fqName: QualifiedName,
        nameFilter: (Any) -> Any
    ): Collection<Any> {
        // Two fragments with the same fqName give that name twice in the result.
        return fragments.asSequence()
            .map(Predicates.FQ_NAME_SELECTOR)
            .filter(FqNameFilter(fqName, 0))
            .toList()
    }

    override fun isEmpty(fqName: QualifiedName): Boolean {
        // Returns false at the first fragment whose fqName matches, and true for an empty list or
        // when nothing matches.
        val activityCards: List<Any> = fragments
        if (activityCards.isNotEmpty()) {
            val it = activityCards.iterator()
            do {
                if (!it.hasNext()) {
                    return true
                }
            } while ((it.next() as ActivityCard).fqName != fqName)
            return false
        }
        return true
    }



}
