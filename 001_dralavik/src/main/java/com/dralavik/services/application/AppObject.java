package com.dralavik.services.application;

import java.io.Serializable;

/**
 *  This is the dralavik application, with the simple,
 *    natural attributes.
 */
public final class AppObject implements Serializable {

    /**
     * The two main constructors fill disjoint fields. An application object has null view fields.
     * A view object has a null name and datasource and a partition count of 0.
     */
    private String name;            //Name of application == DDN marker
    private String datasource;     //Datasource Name for application
    private long partitionCount;   //Partition count for application: 1, 4 (quarterly) or 12 (monthly)

    //for View tables
    private String ddnName;
    private String viewType;
    private String viewName;

    private static final long YEARLY = 1;
    private static final long QUARTERLY = 4;
    private static final long MONTHLY = 12;

    /**
     * Constructs an AppObject.
     * @param appName the DDN marker name for the application.
     * @param datasourceName the Datasource name
     * @param partitionNum number of partitions for the application. 1 = Yearly, 4 = Quarterly, 12 = Monthly.
     * @exception InvalidAppException if the app is not valid.
     */
    public AppObject(String appName, String datasourceName, long partitionNum) throws InvalidAppException {
        // Emptiness is tested on the trimmed name, but the 18-character limit applies to the
        // untrimmed name, and the untrimmed name is what gets stored.
        if ((appName == null) || (appName.trim().length() < 1)) {
            throw new InvalidAppException("Invalid app name");
        } else if (appName.length() > 18) {
            throw new InvalidAppException("DDN : "+appName+" too long, max. "+18);
        }

        // Only 1, 4 or 12 are accepted; for example, 2 or 6 is rejected.
        if ((partitionNum == YEARLY)
            || (partitionNum == QUARTERLY)
            || (partitionNum == MONTHLY)) {
            this.name = appName;
            // The datasource name is not checked and may be null.
            this.datasource = datasourceName;
            this.partitionCount = partitionNum;
        } else {
            throw new InvalidAppException("Invalid partition count");
        }
    }

    //For ViewAppObject:
    public AppObject(String inddnname, String inviewtype, String inviewname) {
        // View constructor: nothing is validated.
        ddnName = inddnname;
        viewType = inviewtype;
        viewName = inviewname;
    }

    public String getDDNName() {
        return ddnName;
    }

    public String getViewType() {
        return viewType;
    }

    public String getViewName() {
        return viewName;
    }

    /**
     * Uses default datasource and default partition number.
     * @param appName the DDN marker name for the application.
     * @exception InvalidAppException
     */
    public AppObject(String appName) throws InvalidAppException {
        // Falls back to a fixed datasource name with yearly (1) partitioning.
        this(appName, "edx/ejb/DralavikDataSource", YEARLY);
    }

    /**
     * Returns the DDN marker for this app object.
     * @return appName Name of application. == DDN marker
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the Datasource name for this app object.
     * @return datasource name.
     */
    public String getDatasourceName() {
        return datasource;
    }

    /**
     * Returns the partition count of this app object.
     * @return the partition count, eg. 1
     */
    public long getPartitionCount() {
        return partitionCount;
    }

    /**
     * Returns a String representing this app object.
     * @return the app as a String
     */
    public String toString() {
        return "{DDN=" + name +
               " Datasource=" + datasource +
               " PartitionCount=" + partitionCount + "}";
    }

    
}
