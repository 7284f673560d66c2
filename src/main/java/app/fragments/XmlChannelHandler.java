/*
 * SAX handler that turns each Table element into a Channel. startElement opens a Channel for Table
 * and sets parsing; characters appends text only while that flag is set; endElement stores the
 * text into the current Channel by element name, adds it to the list at the end of Table, then
 * clears the text. Example: <Table><Channels>News</Channels><caturl>u</caturl></Table> adds one
 * Channel named News with url u.
 */
package app.fragments;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlChannelHandler extends DefaultHandler {

    public Boolean parsing = false;
    public ArrayList<Channel> channels;
    public String text = "";
    public Channel current;

    public ArrayList<Channel> getChannels()
    {
        return this.channels;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if(parsing)
            this.text  = this.text + new String(ch, start,length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Clearing the flag here means text between an end tag and the next start tag is dropped.
        this.parsing = false;

        // Category id
        if(localName.equalsIgnoreCase("catid"))
            this.current.setUrl(this.text);

        // Name
        else if(localName.equalsIgnoreCase("Channels"))
            this.current.name = this.text;

        // URL
        else if(localName.equalsIgnoreCase("caturl"))
            this.current.url = this.text;

            // Item
        else if(localName.equals("Table"))
            this.channels.add(this.current);

        this.text = "";
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // The list exists only once parsing starts; getChannels returns null before that.
        this.channels = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {

        this.parsing = true;

        // Channel
        if(localName.equals("Table"))
            this.current = new Channel();
    }
}
