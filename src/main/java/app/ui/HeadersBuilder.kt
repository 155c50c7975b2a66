/*
 * Keeps entries in one flat list: header names and trimmed values in alternating slots, read back
 * case-insensitively from the newest pair and removed in pairs, or single encoded form strings, or
 * adapter entries scanned in order for a class match. build passes the list to u_2 as a String
 * array.
 */
package app.ui

import com.facebook.y_2
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import com.bumptech.glide.load.Encoder
import t6.u_2

class HeadersBuilder : y_2
{
    @JvmField
    val namesAndValues: ArrayList<Any>

    constructor(kind:Int)
    {
        namesAndValues = when(kind)
        {
            1,2,3->ArrayList()
            5->ArrayList<Any>(20)
            else ->ArrayList()
        }
    }

    constructor(list:ArrayList<Any>)
    {
        namesAndValues = list
    }

    // Adds one "key=value" string with the value URL-encoded as UTF-8, using a single slot rather
    // than a name/value pair.
    @Throws(UnsupportedEncodingException::class)
    override fun a(key:String,value:String)
    {
        namesAndValues.add(String.format(Locale.US,"%s=%s",key,URLEncoder.encode(value,"UTF-8")))
    }

    fun addHeader(name:String,value:String)
    {
        G2.f_2.b(name)
        G2.f_2.c(value, name)
        addUnchecked(name, value)
    }

    // Searching from index 1 keeps a leading colon in the name, so ":path:/x" gives ":path" and
    // "/x"; with no later colon, a leading one is dropped and the name is empty.
    fun addLenientLine(line:String)
    {
        val index = line.indexOf(':', 1)
        if (index != -1)
        {
            addUnchecked(line.substring(0, index), line.substring(index + 1))
        }
        else if (line[0] == ':')
        {
            addUnchecked("", line.substring(1))
        }
        else
        {
            addUnchecked("", line)
        }
    }

    fun addUnchecked(name:String,value:String)
    {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    fun build(): u_2
    {
        return u_2(namesAndValues.toArray(arrayOfNulls<String>(0)))
    }

    // Searches from the end so that the most recently added value wins.
    operator fun get(name:String):String?
    {
        // For size 6, i starts at 4 and c is 0, so names at 4, 2 and 0 are checked; an empty list
        // gives i -2 and c 0, skipping the loop.
        var i = namesAndValues.size - 2
        val c = IntProgression.fromClosedRange(i, 0, -2).last
        if (c <= i) {
            while (true) {
                val j = i - 2
                if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                    return namesAndValues[i + 1] as String
                }
                if (i == c) {
                    break
                }
                i = j
            }
        }
        return null
    }


    // Returns b of the first entry whose a accepts the class, so earlier entries win over later
    // ones.
    @Synchronized
    fun findAdapter(classToResolve: Class<*>): Encoder<*>? {
        val l = namesAndValues.size

        var i = 0
        while (i < l) {
            with(namesAndValues[i] as E1.d_2)
            {
                if (a.isAssignableFrom(classToResolve)) {
                    return b
                }
            }

            i++
        }
        return null
    }

    // A class already assignable to baseType yields just baseType; otherwise each matching b that
    // is a subtype of baseType is added once, in list order.
    @Synchronized
    fun findAllAdapters(classToResolve:Class<*>,baseType: Class<*>):ArrayList<Any>
    {
        val converters=ArrayList<Any>()
        if(baseType.isAssignableFrom(classToResolve))
        {
            converters.add(baseType)
            return converters
        }
        with(namesAndValues as ArrayList<C1.d_2?>)
        {
            val sizeV=size
            var i=0
            while(i<sizeV)
            {
                val converter=get(i)
                if (converter!!.a.isAssignableFrom(classToResolve)&&baseType.isAssignableFrom(converter.b))
                    if(!converters.contains(converter.b))
                    {
                        converters.add(converter.b!!)
                    }
                i++
            }
        }
        return converters
    }

    // Removing at i twice drops the name and its value; stepping back 2 then forward 2 rechecks
    // the pair that moved into i.
    fun removeAll(name:String)
    {
        var i=0;while(i<namesAndValues.size)
        {
            if(name.equals(namesAndValues[i] as String, ignoreCase = true))
            {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                i-=2
            }
            i+=2
        }
    }

}
