/*
 * A SAX handler that builds one ProductDescription. Text is gathered into a buffer, and each
 * closing tag moves it into the intro, a feature, or a spec term or description. The feature and
 * spec lists are created at document start and attached by reference when their container element
 * closes. Read the result with getProductDescription once parsing ends.
 */
package com.galrivex.nzs.utils;

import com.galrivex.nzs.dto.ProductDescription;
import com.galrivex.nzs.dto.Spec;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParser extends DefaultHandler {

    private ProductDescription productDescription;
    private Spec spec;
    private List<String> Features;
    private List<Spec> TechnicalSpecifications;

    StringBuilder builder;

    @Override
    public void startDocument() throws SAXException {
        Features = new ArrayList<>();
        TechnicalSpecifications = new ArrayList<>();
    }


    @Override
    public void startElement(String url, String localName, String qName, Attributes attributes)
            throws SAXException {
        // The buffer is reset at every start tag, so only text since the latest start tag
        // survives, which fits leaf elements such as Intro and SpecTerm.
        builder = new StringBuilder();

        if (localName.equals("ProductDescription"))
            productDescription = new ProductDescription();
        else if (localName.equals("Spec"))
            spec = new Spec();
    }

    @Override
    public void endElement(String url, String localName, String qName) throws SAXException {
        // The spec filled here comes from the last Spec start tag. SpecTerm and SpecDesc set it
        // before its own closing tag adds it to the list.
        if (localName.equalsIgnoreCase("Intro"))
            productDescription.setIntro(builder.toString());
        else if (localName.equalsIgnoreCase("Features"))
            productDescription.setFeatures(Features);
        else if (localName.equalsIgnoreCase("Feature"))
            Features.add(builder.toString());
        else if (localName.equalsIgnoreCase("TechnicalSpecifications"))
            productDescription.setTechnicalSpecifications(TechnicalSpecifications);
        else if (localName.equalsIgnoreCase("Spec"))
            TechnicalSpecifications.add(spec);
        else if (localName.equalsIgnoreCase("SpecTerm"))
            spec.setSpecTerm(builder.toString());
        else if (localName.equalsIgnoreCase("SpecDesc"))
            spec.setSpecDesc(builder.toString());
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver one element's text in several chunks, so the chunks are appended rather
        // than assigned.
        builder.append(new String(ch, start, length));
    }

    public ProductDescription getProductDescription() {
        return productDescription;
    }
}
