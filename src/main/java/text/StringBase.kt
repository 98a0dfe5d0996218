/*
 * An open string class that adds nothing to StringRoot.
 */
package text

import common.StringRoot

open class StringBase : StringRoot()
