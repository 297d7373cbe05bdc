/*
 * Shared string constants used as tag names, path keys and view kinds, plus the resource path of
 * view-types.xml.
 */
package com.dralavik.services.publishing.validation;

public interface IViewTypeTags {

    String VIEW_TYPE = "view-type";
    String VIEW_TYPE_NAME = "type";
    String VIEW_NAME = "name";
    String CATEGORY = "category";
    String FILES = "files";
    String FILE = "file";
    String TYPE_NAME = "type-name";
    String TITLE = "title";
    String FILE_NAME_PATTERN = "filenamepattern";
    String DESCRIPTION = "description";
    String AUX_FILE = "aux-file";
    String VALIDATOR = "validator";
    String VALIDATEINALF = "validateinalf";
    String DOC_CONFIG = "DOC_CONFIG";

    /**
     * Constant names differ from their values (ALFFILE is "ALF_PATH"), so matching must use the
     * value, not the identifier.
     */
    String ALFFILE = "ALF_PATH";
    String DDFFILE = "DDF_PATH";
    String AUXFILE = "AUX_PATH";
    String READMEFILE = "README_FILE";
    String HTMLTEMPLATE = "HTML_TEMPLATE1";

    /**
     * The two view kinds are compared by these exact capitalised strings.
     */
    String BATCHVIEW = "Batch";
    String DYNAMICVIEW = "Dynamic";

    /**
     * A slash-separated path with no leading slash that mirrors this package's directory.
     */
    String XML_FILE = "com/dralavik/services/publishing/validation/view-types.xml";


}
