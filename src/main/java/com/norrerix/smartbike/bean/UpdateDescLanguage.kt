/*
 * Maps one language XML element. Its value attribute names the language, and its repeated d
 * children give the description lines. Unknown content is skipped because strict is false.
 */
package com.norrerix.smartbike.bean

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "language", strict = false)
class UpdateDescLanguage {

    @field:Attribute(name = "value")
    var language: String? = null

    /**
     * inline = true means each d element sits directly inside language, with no wrapping list
     * element.
     */
    @field:ElementList(entry = "d", inline = true)
    var desc: List<String>? = null

    override fun toString(): String {
        return "UpdateDescLanguage(desc=$desc, language=$language)"
    }


}
