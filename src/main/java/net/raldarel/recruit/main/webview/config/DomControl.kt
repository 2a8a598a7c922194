/*
 * Builds small JavaScript snippets that hide, remove or restyle page elements, each subclass
 * filling its constructor values into a fixed template read through script.
 */
package net.raldarel.recruit.main.webview.config

sealed class DomControl {

    /**
     * Only sets hidden, so the matched elements stay in the collection while the loop walks it.
     */
    data class HideElementByTagName(val tagName: String): DomControl() {
        override val script: String
            get() {
                return """
            var items = document.getElementsByTagName('${tagName}');
            for (const item of items) {
                item.hidden = true;
            }
            """
            }
    }

    /**
     * The collection is live and shrinks with each removal, so removing item(0) until it is empty
     * deletes every match.
     */
    data class RemoveElementByTagName(val tagName: String): DomControl() {
        override val script: String
            get() {
                return """
            var elements = document.getElementsByTagName('${tagName}');
            while (elements.length > 0) elements.item(0).parentNode.removeChild(elements.item(0));
            """
            }

    }

    /**
     * Dropping the class also drops the element from the live collection, which is what ends the
     * loop; the elements themselves stay in the page.
     */
    data class RemoveClassFromElementsByClassName(val className: String): DomControl() {
        override val script: String
            get() {
                return """
            var elements = document.getElementsByClassName('${className}');
            while (elements.length > 0) elements.item(0).classList.remove('${className}');
            """
            }

    }

    /**
     * Nothing is removed unless at least one element with checkClassName exists.
     */
    data class RemoveElementIfExistsByClassName(val checkClassName: String, val removeClassName: String): DomControl() {
        override val script: String
            get() {
                return """
            if (document.getElementsByClassName('${checkClassName}').length > 0) {
                var elements = document.getElementsByClassName('${removeClassName}');
                while (elements.length > 0) elements.item(0).parentNode.removeChild(elements.item(0));
            }
            """
            }

    }

    data class RemoveElementByClassName(val className: String): DomControl() {
        override val script: String
            get() {
                return """
            var elements = document.getElementsByClassName('${className}');
            while (elements.length > 0) elements.item(0).parentNode.removeChild(elements.item(0));
            """
            }

    }

    /**
     * Example: style 'display' with param 'none' hides the element with that id; a missing id is
     * skipped by the null check.
     */
    data class AddStyleBy(val idName: String, val style: String, val param: String): DomControl() {
        override val script: String
            get() {
                return """
            var item = document.getElementById('${idName}');
            if (item !== null) { item.style['${style}'] = '${param}'; }
            """.trimIndent()
            }
    }

    abstract val script: String
}
