package com.dralavik.services.versioning;

/**
 * This class is the Data Bean for Version Set
 */
public final class VersionSet implements java.io.Serializable
{
    // Attributes
    public long           versionSetId;
    public java.sql.Timestamp   timeStamp;
    public String         ddn;
    public String         appName;
    public String         pageName;
    public int          status;
    public int          returnValue;
    public String		folderName;
    public String		fileName;
    public String		application;
    public String		viewtype;
    public String		viewname;
    public String		versionset;

    /**
     * These private fields are set only by the view-based constructor. Their getters do not read
     * the public fields with similar names.
     */
    private String		timestamp;
    private String		filepath;
    private long 		versionsetid;
    private String		viewType;
    private String		viewName;

    /**
     * Constructor
     */
    public VersionSet()
    {
    }

    /**
     *  Constructor for view based version sets.
     */
     public VersionSet(long versionsetid,String viewType,String viewName,String timestamp,String filepath)
     {
         this.versionsetid  = versionsetid;
         this.viewType      = viewType;
         this.viewName      = viewName;
         this.timestamp     = timestamp;
         this.filepath      = filepath;
     }

    /**
     * Constructor, passing in the parameters.
     */
    public VersionSet(long Id, java.sql.Timestamp timeStamp, String ddn, String appName, String pageName, int status, int returnValue)
    {
        this.versionSetId = Id;
        this.timeStamp = timeStamp;
        this.ddn = ddn;
        this.appName = appName;
        this.pageName = pageName;
        this.status = status;
        this.returnValue = returnValue;
    }

    /**
     * Get a string representation of the version set object
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("VersionSet Information: \n");
        sb.append("{versionSetId: " + versionSetId + "; ");
        sb.append("timeStamp: " + timeStamp + "; ");
        sb.append("ddn: " + ddn + "; ");
        sb.append("appName: " + appName + "; ");
        sb.append("pageName: " + pageName + "; ");
        sb.append("status: " + status + "; ");
        sb.append("{returnValue: " + returnValue + "}");

        return sb.toString();
    }

    /**
     * Get method for timestamp
     */
    public String getTimeStamp()
    {
        return timestamp;
    }

    /**
     * Get method for file path
     */
    public String getFilePath()
    {
        return filepath;
    }

    /**
     * Get method for version set id
     */
    public long getVersionSetId()
    {
        // Returns the id set by the view-based constructor. The public long versionSetId is
        // separate and can differ.
        return versionsetid;
    }

    /**
     * Get method for view type
     */
    public String getViewType()
    {
        return viewType;
    }

    /**
     * Get method for view name
     */
    public String getViewName()
    {
        return viewName;
    }

	/**
	 * Get the folder for the specified timestamp.
   */
	public String getFolderName(java.sql.Timestamp timeStamp)
    {
        // This uses the argument, not the field, and a null argument throws NullPointerException.
        // It depends on Timestamp.toString giving "yyyy-mm-dd hh:mm:ss.f…", which turns into the
        // 14 digits "yyyymmddhhmmss" with the separators and fraction dropped. A year outside four
        // digits would shift the offsets.
        String ts = timeStamp.toString();
        ts = ts.substring(0,4)+ts.substring(5,7)+ts.substring(8,10) +
        ts.substring(11,13)+ts.substring(14,16)+ts.substring(17,19);
        return ts;
    }
}
