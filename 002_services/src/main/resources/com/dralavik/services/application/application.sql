-- The application catalogue that AppMgrSvr keeps: what AppObject holds.

CREATE TABLE applications (
	name VARCHAR(18) PRIMARY KEY,
	datasource_name VARCHAR(256),
	partition_count BIGINT NOT NULL
);
