-- The activity log that LogReaderSvr searches; table and column names are FieldType's.

CREATE TABLE logs (
	message_type VARCHAR(40),
	sub_type VARCHAR(80),
	detail_level VARCHAR(40),
	source_host VARCHAR(64),
	source_object VARCHAR(128),
	time_stamp TIMESTAMP NOT NULL,
	user_id VARCHAR(32),
	activity_type VARCHAR(40),
	message VARCHAR(2000)
);
