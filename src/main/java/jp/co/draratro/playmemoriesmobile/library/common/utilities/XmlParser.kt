/*
 * Turns XML from a file, a string or a stream into an XmlData tree using Android's pull parser.
 * The file and string overloads feed an InputStream to readXml(InputStream), which sets up a
 * parser and hands it to the private readXml(XmlPullParser). That method fills the root element
 * and calls readElement for each nested start tag; readElement recurses the same way, so each call
 * owns one Element until its matching end tag. All elements share one XmlData, where namespaces
 * are registered before names and attributes are resolved against them. The file and string
 * overloads catch every Throwable and return null instead of throwing.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

import android.util.Xml
import jp.co.draratro.playmemoriesmobile.library.common.models.XmlData
import jp.co.draratro.playmemoriesmobile.library.common.models.XmlData.Element
import jp.co.draratro.playmemoriesmobile.library.common.models.XmlData.Element.Attribute
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

/**
 * XML の解析を行うツールクラスです。
 */
object XmlParser {
    private const val TAG = "XmlParser"

    /**
     * XMLファイルを解析します。
     *
     * @param file 解析するXMLファイル
     * @return 解析結果
     */
    fun readXml(file: File?): XmlData? {
        // Stays null unless the stream opened and parsing finished; a null or missing file makes
        // FileInputStream throw, which the outer catch turns into a null result.
        var xmlData: XmlData? = null
        try {
            val fileInputStream = FileInputStream(file)
            var result: XmlData? = null
            // The inner try lets a parse failure still reach close() before the stream is dropped.
            try {
                result = readXml(fileInputStream)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            fileInputStream.close()
            xmlData = result
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return xmlData
    }

    /**
     * XML文字列を解析します。
     *
     * @param source 解析するXML文字列
     * @return 解析結果
     */
    fun readXml(source: String): XmlData? {
        val byteArrayInputStream: ByteArrayInputStream
        try {
            // The text is encoded as UTF-8 bytes, and readXml(InputStream) passes no encoding, so
            // the parser works the encoding out from the bytes.
            byteArrayInputStream = ByteArrayInputStream(source.toByteArray(StandardCharsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        try {
            return readXml(byteArrayInputStream)
        } catch (e: Throwable) {
            e.printStackTrace()
            try {
                byteArrayInputStream.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * InputStream から読み込んだデータを解析します。
     *
     * @param inputStream 解析するデータの InputStream
     * @return 解析結果
     */
    fun readXml(inputStream: InputStream?): XmlData? {
        val xmlPullParser = Xml.newPullParser()
        try {
            // A null encoding asks the parser to detect the encoding from the data itself.
            xmlPullParser.setInput(inputStream, null)
            return readXml(xmlPullParser)
        } catch (e: XmlPullParserException) {
            // The message is read and dropped, so a setup or parse error falls through to the null
            // return.
            e.message
        }

        return null
    }

    /**
     * Element を読み込みます。
     *
     * @param xmlPullParser Element の読み込みに使用する XmlPullParser
     * @param xmlData       解析結果を進める対象
     * @param element       現在解析を進めている要素
     */
    private fun readElement(xmlPullParser: XmlPullParser, xmlData: XmlData, element: Element) {
        try {
            // The call starts on the START_TAG its caller saw, so the first START_TAG fills this
            // element while its name is still null. Every later START_TAG is a child, read by a
            // recursive call that consumes events up to the child's end tag.
            var eventType = xmlPullParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (element.elementName == null) {
                            // The declarations made on this tag are the indices between the counts
                            // at the parent depth and at this depth. For example, if outer tags
                            // declared 2 namespaces and this tag declares 1, count1 is 2 and
                            // count2 is 3, so only index 2 is read.
                            val count1 = xmlPullParser.getNamespaceCount(xmlPullParser.depth - 1)
                            val count2 = xmlPullParser.getNamespaceCount(xmlPullParser.depth)
                            for (i in count1 until count2) {
                                val nameSpacePrefix = xmlPullParser.getNamespacePrefix(i)
                                val nameSpaceUri = xmlPullParser.getNamespaceUri(i)
                                val nameSpace = XmlData.Namespace(xmlData, nameSpacePrefix, nameSpaceUri)
                                xmlData.addNamespace(nameSpace)
                                element.addDefineNamespace(nameSpace)
                            }
                            element.elementName = xmlPullParser.name
                            // The URI is looked up among the namespaces already on xmlData, which
                            // now include those this tag just declared.
                            element.elementNamespace = xmlData.getNamespace(xmlPullParser.namespace)
                            val count = xmlPullParser.attributeCount
                            if (count > 0) {
                                for (i in 0 until count) {
                                    element.addAttribute(
                                        Attribute(
                                            element,
                                            xmlData.getNamespace(xmlPullParser.getAttributeNamespace(i)),
                                            xmlPullParser.getAttributeName(i),
                                            xmlPullParser.getAttributeValue(i)
                                        )
                                    )
                                }
                            }
                        } else {
                            val child = Element(xmlData)
                            readElement(xmlPullParser, xmlData, child)
                            element.addChildElement(child)
                        }
                    }
                    // Characters up to space are trimmed, and each text event overwrites the last
                    // one. For example, "<a>x<b/>\n</a>" leaves a with "" rather than "x".
                    XmlPullParser.TEXT -> element.text = xmlPullParser.text.trim { it <= ' ' }
                    // Returning leaves the parser on this end tag; the caller's next() then moves
                    // past it.
                    XmlPullParser.END_TAG -> if (xmlPullParser.name == element.elementName) {
                        return
                    }
                }
                eventType = xmlPullParser.next()
            }
        } catch (e: IOException) {
            e.message
        } catch (e: XmlPullParserException) {
            e.message
        }

    }

    /**
     * XmlPullParser を使用して XML を読み込みます。
     *
     * @param xmlPullParser 解析に使用する XmlPullParser
     * @return xmlData 解析結果
     */
    private fun readXml(xmlPullParser: XmlPullParser): XmlData? {
        // The root element starts with a null name, and the first START_TAG check relies on that.
        val xmlData = XmlData()
        try {
            var eventType = xmlPullParser.eventType
            loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // The first start tag fills the root and records the input encoding the
                        // parser reports.
                        if (xmlData.rootElement.elementName == null) {
                            xmlData.encoding = xmlPullParser.inputEncoding
                            val count1 = xmlPullParser.getNamespaceCount(xmlPullParser.depth - 1)
                            val count2 = xmlPullParser.getNamespaceCount(xmlPullParser.depth)
                            for (i in count1 until count2) {
                                val nameSpacePrefix = xmlPullParser.getNamespacePrefix(i)
                                val namespaceUri = xmlPullParser.getNamespaceUri(i)
                                val nameSpace = XmlData.Namespace(xmlData, nameSpacePrefix, namespaceUri)
                                xmlData.addNamespace(nameSpace)
                                xmlData.rootElement.addDefineNamespace(nameSpace)
                            }
                            xmlData.rootElement.elementName = xmlPullParser.name
                            xmlData.rootElement.elementNamespace = xmlData.getNamespace(xmlPullParser.namespace)
                            val count = xmlPullParser.attributeCount
                            if (count > 0) {
                                for (i in 0 until count) {
                                    xmlData.rootElement.addAttribute(
                                        Attribute(
                                            xmlData.rootElement,
                                            xmlData.getNamespace(xmlPullParser.getAttributeNamespace(i)),
                                            xmlPullParser.getAttributeName(i),
                                            xmlPullParser.getAttributeValue(i)
                                        )
                                    )
                                }
                            }
                        } else {
                            val child = Element(xmlData)
                            readElement(xmlPullParser, xmlData, child)
                            xmlData.rootElement.addChildElement(child)
                        }
                    }
                    // Only text lying directly under the root reaches this branch; text inside
                    // children is consumed by readElement.
                    XmlPullParser.TEXT -> xmlData.rootElement.text = xmlPullParser.text.trim { it <= ' ' }
                    XmlPullParser.END_TAG -> {
                        if (xmlPullParser.name == xmlData.rootElement.elementName) {
                            // Parsing stops at the root's end tag, so anything after it is not
                            // read.
                            break@loop
                        }
                    }
                }
                eventType = xmlPullParser.next()
            }
            // The tree is returned only when getString() gives a non-null value; otherwise the
            // result is null.
            return if (xmlData.getString() == null) {
                null
            } else xmlData
        } catch (e: IOException) {
            e.message
        } catch (e: XmlPullParserException) {
            e.message
        }

        return null
    }
}
