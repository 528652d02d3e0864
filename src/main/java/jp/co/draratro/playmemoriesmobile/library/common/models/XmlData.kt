/*
 * Keeps an XML document as an editable tree and turns it into text or UTF-8 bytes. XmlData owns
 * one root Element plus two namespace lists: namespaceList, which callers fill through
 * addNamespace, and standardNamespaceList, which holds only the reserved xml prefix. Each Element
 * keeps its name, optional Namespace, text, the namespaces it declares, its attributes and its
 * children. Lookups and edits match names exactly and pick namespaces by prefix. getString walks
 * the tree depth-first through Android's XmlSerializer and swaps the serializer's declaration for
 * a fixed UTF-8 one, and getBytes encodes that result or falls back to an empty array.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import android.util.Xml
import java.io.Serializable
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import org.xmlpull.v1.XmlSerializer

class XmlData(): Serializable {
    companion object {
        private const val TAG = "XmlData"
        private const val serialVersionUID = 1L
        private const val RETURN_CODE = "\n"
        private const val TAB_CODE = "\t"
        const val NAMESPACE_PREFIX_XML = "xml"
        const val NAMESPACE_URL_XML = "http://www.w3.org/XML/1998/namespace"
    }
    var encoding: String? = null

    /**
     * The root starts with no name and no content; getString begins writing from this element, so
     * the document holds only what callers attach here.
     */
    val rootElement = Element(this)
    val namespaceList: MutableList<Namespace> = ArrayList()

    private val standardNamespaceList: MutableList<Namespace> = ArrayList()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the standardNamespaceList declaration or it would add to a list that is not yet set.
     * getNamespace and setAttributeValue both fall back to this list, so the xml prefix resolves
     * even when a caller never registers it.
     */
    init{
        standardNamespaceList.add(Namespace(this, NAMESPACE_PREFIX_XML, NAMESPACE_URL_XML))
    }

    /**
     * 文字列を比較する（null は空文字として扱う）
     */
    fun compareStrings(str1: String?, str2: String?): Boolean{
        // The parameters are copied into locals so null can be swapped for an empty string;
        // compareStrings(null, "") is therefore true and compareStrings(null, "a") is false.
        var str1 = str1
        var str2 = str2
        if(str1 == null){
            str1 = ""
        }
        if(str2 == null){
            str2 = ""
        }
        return str1 == str2
    }

    /**
     * Pairs a prefix with a URI; a null prefix marks a default namespace, which writeElement
     * declares with an empty prefix.
     */
    class Namespace(xmlData: XmlData, val prefix: String?, val uri: String): Serializable {


    }


    /**
     * Holds the owning XmlData so name comparisons can go through compareStrings and new
     * attributes can look up namespaces registered on the document.
     */
    class Element(private val xmlData: XmlData): Serializable {
        /**
         * 要素名
         */
        var elementName: String? = null

        /**
         * この要素の Namespace。もし null ならデフォルト Namespace であることを示す
         */
        var elementNamespace: Namespace? = null

        /**
         * 要素のテキスト値
         */
        var text: String? = null
            set(value) {
                // The value is stored as given. Assigning null stores "", so the element is then
                // written with empty text rather than with no text.
                field = value ?: ""
            }

        /**
         * この要素で定義された Namespace
         */
        val defineNamespaceList = ArrayList<Namespace>()

        /**
         * この要素が持つ属性のリスト
         */
        var attributeList= ArrayList<Attribute>()

        /**
         * 子要素のリスト
         */
        var childElementList =ArrayList<Element>()

        /**
         * 属性を追加する
         */
        fun addAttribute(attribute: Attribute) {
            attributeList.add(attribute)
        }

        /**
         * 子要素を追加する
         */
        fun addChildElement(element: Element) {
            childElementList.add(element)
        }

        /**
         * Namespace を定義する
         */
        fun addDefineNamespace(namespace: Namespace) {
            defineNamespaceList.add(namespace)
        }

        /**
         * 要素の属性値を取得する
         */
        fun getAttributeValue(attributeName: String?): String?{
            return getAttributeValue(null, attributeName)
        }


        /**
         * 要素の子要素を取得する
         */
        fun getElement(elementName: String?): Element? {
            return getElement(null, elementName)
        }



        /**
         * 要素の子要素のリストを取得する
         */
        fun getElementList(elementName: String?): List<Element> {
            return getElementList(null, elementName)
        }

        /**
         * 指定した名前の属性を削除する
         */
        fun removeAttribute(name: String?){
            val tmp = ArrayList<Attribute>()

            for (attr in attributeList) {
                // Matching ignores the attribute's namespace and treats a null name as empty, so
                // every attribute with that local name is dropped whatever its prefix.
                // attributeList is replaced by a new list rather than edited, so a reference taken
                // from it earlier keeps the old contents.
                if (!xmlData.compareStrings(name, attr.attributeName)) {
                    tmp.add(attr)
                }
            }

            attributeList = tmp
        }

        /**
         * 子要素を削除する
         */
        fun removeChildElement(elementName: String?){
            val tmp = ArrayList<Element>()
            for (element in childElementList) {
                // Drops every child with this name in any namespace; as in removeAttribute,
                // childElementList then refers to a new list.
                if (!xmlData.compareStrings(elementName, element.elementName)) {
                    tmp.add(element)
                }
            }
            childElementList = tmp
        }

        /**
         * 要素の属性値を設定する
         */
        fun setAttributeValue(attributeName: String?, value: String?){
            setAttributeValue(null, attributeName, value)
        }


        /**
         * 要素の属性値を取得する
         */
        fun getAttributeValue(namespacePrefix: String?, attributeName: String?): String?{

            var value: String? =null

            // The loop has no break, so when several attributes match, the value of the last one
            // is returned. Names compare with ==, so a null name matches only attributes whose
            // name is null.
            for (attribute in attributeList){
                if (attribute.attributeName == attributeName){
                    if (namespacePrefix == null){
                        // With no prefix requested, an attribute matches when it has no namespace
                        // or its namespace has a null prefix.
                        if (attribute.attributeNamespace?.prefix == null){
                            value = attribute.attrValue
                        }
                    } else {
                        if (attribute.attributeNamespace?.prefix != null && attribute.attributeNamespace.prefix == namespacePrefix){
                            value = attribute.attrValue
                        }
                    }
                }
            }

            return value
        }


        /**
         * 要素の子要素を取得する
         */
        fun getElement(namespacePrefix: String?, elementName: String?): Element? {
            // Returns the first child in insertion order whose name and prefix match. A null
            // prefix matches only children without a namespace or with a default namespace, and
            // null comes back when nothing matches.
            for (element in childElementList) {
                if (element.elementName == elementName) {

                    val elemNamespacePrefix = element.elementNamespace?.prefix

                    if (namespacePrefix != null) {
                        if (elemNamespacePrefix != null && elemNamespacePrefix == namespacePrefix) {
                            return element
                        }
                    } else {
                        if (elemNamespacePrefix == null){
                            return element
                        }
                    }
                }
            }

            return null
        }


        /**
         * 要素の子要素のリストを取得する
         */
        fun getElementList(namespacePrefix: String?, elementName: String?): List<Element> {
            val elementList = ArrayList<Element>()
            for (element in childElementList) {
                // Uses the same matching rules as getElement but collects every hit in child
                // order; no match gives an empty list, not null.
                if (element.elementName == elementName) {

                    var elemNamespacePrefix = element.elementNamespace?.prefix

                    if (namespacePrefix == null) {
                        if (elemNamespacePrefix == null) {
                            elementList.add(element)
                        }

                    } else {
                        if (elemNamespacePrefix != null && elemNamespacePrefix == namespacePrefix) {
                            elementList.add(element)
                        }
                    }

                }
            }
            return elementList
        }


        /**
         * 要素の属性値を設定する
         */
        fun setAttributeValue(namespacePrefix: String?, attributeName: String?, value: String?){
            var matchAttribute = false

            // Every matching attribute is updated, not just the first, so duplicates stay equal.
            for (attribute in attributeList){
                if (attribute.attributeName == attributeName){

                    if (namespacePrefix == null){
                        if (attribute.attributeNamespace?.prefix == null){
                            attribute.attrValue = value
                            matchAttribute = true
                        }
                    } else {
                        if (attribute.attributeNamespace?.prefix != null && attribute.attributeNamespace.prefix == namespacePrefix){
                            attribute.attrValue = value
                            matchAttribute = true
                        }
                    }

                }
            }

            // A new attribute is appended only when nothing matched. Its namespace is the first
            // entry with that prefix in namespaceList, then in standardNamespaceList. For example,
            // setAttributeValue("xml", "lang", "ja") on a document without its own xml entry gets
            // the reserved xml namespace. A prefix found in neither list leaves the namespace
            // null.
            if (!matchAttribute){
                var namespace: Namespace? = null
                if (namespacePrefix != null){
                    val iterator = xmlData.namespaceList.iterator()
                    while (iterator.hasNext()) {
                        val namespaceObj = iterator.next()
                        if (namespaceObj.prefix != null && namespaceObj.prefix == namespacePrefix) {
                            namespace = namespaceObj
                            break
                        }
                    }
                    if (namespace == null) {
                        val iterator2 = xmlData.standardNamespaceList.iterator()
                        while (iterator2.hasNext()) {
                            val namespaceObj = iterator2.next()
                            if (namespaceObj.prefix == namespacePrefix) {
                                namespace = namespaceObj
                                break
                            }
                        }
                    }
                }
                val newAttr = Attribute(this, namespace, attributeName, value)
                attributeList.add(newAttr)
            }
        }

        /**
         * 子要素を削除する
         */
        fun removeChildElement(elementName: String, attrName: String, attrValue: String){
            val tmp = ArrayList<Element>()
            for (element in childElementList) {
                // Children with another name are always kept. A same-named child is dropped only
                // when its unprefixed attribute attrName equals attrValue. For example, with
                // children item id=1, item id=2 and other id=1, removeChildElement("item", "id",
                // "1") leaves item id=2 and other id=1. Because compareStrings treats null as
                // empty, an empty attrValue also drops items that lack the attribute.
                if (!xmlData.compareStrings(elementName, element.elementName)) {
                    tmp.add(element)
                } else {
                    if (!xmlData.compareStrings(attrValue, element.getAttributeValue(attrName))) {
                        tmp.add(element)
                    }
                }
            }
            childElementList = tmp
        }

        /**
         * 属性を表す内部クラス
         */
        class Attribute(private val element: Element, val attributeNamespace: Namespace? ,val attributeName: String?, value: String?): Serializable{
                /**
             * 属性値
             */
            var attrValue: String? = value
                set(value) {
                    // The value is stored as given, the same as the value given to the
                    // constructor.
                    field = value
                }
        }

    }


    /**
     * エンティティ参照を元の文字に戻す
     */
    fun convertFromEntityReference(data: String?): String{
        // The order matters: "&amp;" is decoded last, so "&amp;lt;" becomes the literal "&lt;"
        // rather than "<". A null input gives "", never null.
        return data?.replace("&apos;", "'")?.replace("&quot;", "\"")?.replace("&gt;", ">")?.replace("&lt;", "<")?.replace("&amp;", "&") ?: ""
    }

    /**
     * 参照せずに記述されるかもしれない文字列をエンティティ化する
     */
    private fun convertToEntityReference(data: String?): String{
        // "&" is escaped first so the "&" inside the later entities is not escaped again. For
        // example, "<" becomes "&lt;", not "&amp;lt;". A null input gives "".
        return data?.replace("&", "&amp;")?.replace("<", "&lt;")?.replace(">", "&gt;")?.replace("\"", "&quot;")?.replace("'", "&apos;") ?: ""
    }

    /**
     * 要素とその子要素をシリアライザに書き出す
     */
    private fun writeElement(serializer: XmlSerializer, element: Element) {
        // XmlSerializer applies setPrefix to the next start tag only when it is called before
        // startTag, so declarations come first. A null prefix becomes the empty prefix, which
        // declares a default namespace.
        for (namespace in element.defineNamespaceList) {
            serializer.setPrefix(namespace.prefix ?: "", namespace.uri)
        }
        val elementUri = element.elementNamespace?.uri
        serializer.startTag(elementUri, element.elementName)
        // Attributes must follow startTag and come before any text or child, because the
        // serializer closes the start tag once content is written. A null value is written as an
        // empty string.
        for (attribute in element.attributeList) {
            serializer.attribute(attribute.attributeNamespace?.uri, attribute.attributeName, attribute.attrValue ?: "")
        }
        val text = element.text
        // Only an element whose text was never set skips this. Text is written before the
        // children, so in mixed content the text always comes first.
        if (text != null) {
            serializer.text(text)
        }
        // Children are written depth-first in list order, and endTag repeats the namespace and
        // name the start tag used.
        for (child in element.childElementList) {
            writeElement(serializer, child)
        }
        serializer.endTag(elementUri, element.elementName)
    }

    /**
     * Namespace を追加する
     */
    fun addNamespace(namespace: Namespace){
        // Registering a namespace here only makes its prefix or URI findable by setAttributeValue
        // and getNamespace. writeElement declares a namespace only on an element that lists it
        // through addDefineNamespace.
        namespaceList.add(namespace)
    }

    /**
     * バイト配列を取得する（UTF-8）
     */
    fun getBytes(): ByteArray{
        var bytes: ByteArray? = null
        // getString returns null when serialization fails. That case and a failed conversion both
        // end in an empty array, so callers never get null. The bytes are UTF-8 to match the
        // declaration getString writes.
        val data = getString()
        if (data != null) {
            try {
                bytes = data.toByteArray(StandardCharsets.UTF_8)
            } catch (e: Exception) {
                // 変換に失敗した場合は空の配列を返す
            }

        }
        if (bytes == null ){
            bytes = ByteArray(0)
        }
        return bytes
    }

    /**
     * Namespace を取得する
     */
    fun getNamespace(uri: String?): Namespace?{
        var namespace: Namespace? = null
        val iterator = namespaceList.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            // Caller-registered namespaces are searched before the reserved list, so a registered
            // entry with the same URI wins. A null uri matches nothing because every Namespace has
            // a non-null uri.
            if (uri == obj.uri) {
                namespace = obj
                break
            }
        }
        if (namespace == null) {
            val iterator2 = standardNamespaceList.iterator()
            while (iterator2.hasNext()) {
                val obj = iterator2.next()
                if (uri == obj.uri) {
                    return obj
                }
            }
        }
        return namespace
    }

    /**
     * XmlData の内容を文字列で取得する
     */
    fun getString(): String?{
        try {

            val serializer = Xml.newSerializer()
            val sw = StringWriter()
            serializer.setOutput(sw)
            // Standalone is passed as null, so the serializer leaves it out of the declaration.
            serializer.startDocument("UTF-8", null)


            writeElement(serializer, rootElement)


            serializer.endDocument()
            val xmlString = sw.toString()
            // The pattern is anchored at the start and runs from "<?xml" to the first "?>", so
            // only the serializer's own declaration is replaced. The replacement contains no "$"
            // or backslash, so replaceFirst inserts it exactly as written.
            val pattern = Pattern.compile("^<\\?xml[^?]*\\?>")
            val matcher = pattern.matcher(xmlString)
            return matcher.replaceFirst("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>")
        } catch (e: Exception) {
            // Any exception raised while building the text ends here, so callers of getString must
            // handle a null result.
            return null
        }
    }


}
