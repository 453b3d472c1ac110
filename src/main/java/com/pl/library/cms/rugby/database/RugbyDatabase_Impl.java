/*
 * Sets up the SQLite database behind the rugby data store with Room: it lists the fourteen tables
 * whose changes are tracked and builds the open helper that creates, drops, opens and validates
 * them. createOpenHelper wraps a RoomOpenHelper delegate (schema version 14) around the platform
 * helper factory from the DatabaseConfiguration. On first creation the delegate runs
 * createAllTables and stamps the identity hash into room_master_table. After a migration it runs
 * onValidateSchema, which compares each table's expected shape with what SQLite reports. onOpen
 * stores the database handle and starts the invalidation tracker before any registered callback
 * runs.
 */
package com.pl.library.cms.rugby.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete RugbyDatabase whose two overrides give Room its change tracker and its open helper; the
 * table names, SQL text and expected column layouts below must all describe the same schema, or
 * validation fails when the database opens.
 */
public final class RugbyDatabase_Impl extends RugbyDatabase {
    /**
     * Builds the tracker that records writes to the listed tables so observers of those tables can
     * be told when their data changes; a table left out of the list gets no change notifications.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty map, so no table is paired with an FTS shadow table; none of the tables created
        // below is a virtual table.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // Empty map, so no database view is declared and no view depends on any of the tracked
        // tables.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The names must match the CREATE TABLE names in createAllTables exactly, because the
        // tracker watches tables by name; all fourteen tables are listed, and room_master_table is
        // not.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Event","EventMatchJoin","Match","Venue","VenueJoin","Team","TeamJoin","Time","TeamHistoryRecord","TeamHistoryRecordTeamJoin","TeamHistoryRecordMatchJoin","TeamHistoryRecordEventJoin","Ranking","RankingTeamJoin");
    }

    /**
     * Builds the SQLiteOpenHelper that Room uses for every connection; the delegate below decides
     * what happens on create, open, destructive migration and schema checks.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 14 passed to the delegate is the schema version; the helper compares it with the
        // version stored in the file to decide whether to create, migrate or just open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running this method on a file that
                // already holds some of these tables skips those tables and does not fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER NOT NULL, `altId` INTEGER, `label` TEXT, `sport` TEXT, `start` TEXT, `end` TEXT, `rankingsWeight` INTEGER, `abbr` TEXT, PRIMARY KEY(`id`))");
                // Join table with a composite key, so the same (matchId, eventId) pair can appear
                // only once while a match may belong to several events and an event may hold
                // several matches.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EventMatchJoin` (`matchId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`matchId`, `eventId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Match` (`matchId` INTEGER NOT NULL, `altId` INTEGER, `description` TEXT, `eventPhase` TEXT, `time` TEXT, `attendance` INTEGER, `scores` TEXT, `status` TEXT, `outcome` TEXT, `competition` TEXT, PRIMARY KEY(`matchId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Venue` (`id` INTEGER NOT NULL, `name` TEXT, `city` TEXT, `country` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VenueJoin` (`matchId` INTEGER NOT NULL, `venueId` INTEGER NOT NULL, PRIMARY KEY(`matchId`, `venueId`))");
                // Unlike the other tables' altId columns, this one is NOT NULL, and
                // onValidateSchema expects exactly that, so changing one side alone breaks
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Team` (`id` INTEGER NOT NULL, `altId` INTEGER NOT NULL, `name` TEXT, `abbreviation` TEXT, `code` TEXT, `annotations` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamJoin` (`parentId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, PRIMARY KEY(`parentId`, `teamId`))");
                // millis is the primary key but is not declared NOT NULL, so onValidateSchema
                // expects notNull false for it as well.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Time` (`millis` INTEGER, `gmtOffset` INTEGER, `label` TEXT, PRIMARY KEY(`millis`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamHistoryRecord` (`id` INTEGER NOT NULL, `teamId` INTEGER, `label` TEXT, `order` INTEGER, `won` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamHistoryRecordTeamJoin` (`historyRecordId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, PRIMARY KEY(`historyRecordId`, `teamId`))");
                // Column order and key order differ here: matchId comes first as a column, but
                // historyRecordId is first in the key, and the validation code mirrors that with
                // key positions 1 and 2.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamHistoryRecordMatchJoin` (`matchId` INTEGER NOT NULL, `historyRecordId` INTEGER NOT NULL, PRIMARY KEY(`historyRecordId`, `matchId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamHistoryRecordEventJoin` (`historyRecordId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`historyRecordId`, `eventId`))");
                // Ranking rows are keyed on pos alone, so two rows with the same pos replace or
                // collide with each other whatever their league.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Ranking` (`pos` INTEGER NOT NULL, `previousPos` INTEGER NOT NULL, `matches` INTEGER, `pts` REAL, `previousPts` REAL, `league` TEXT, PRIMARY KEY(`pos`))");
                // The key is (teamId, league), so a team holds one position per league; position
                // is stored but is not part of the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RankingTeamJoin` (`position` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `league` TEXT NOT NULL, PRIMARY KEY(`teamId`, `league`))");
                // Holds the schema identity hash that the open helper reads on each open to
                // confirm the file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id keeps a single row, so calling this again
                // overwrites the stored hash instead of adding a second row; the value must equal
                // the first hash passed to the RoomOpenHelper constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bd88d5181b64a8321398ce63946d88e')");
            }

            // Used when the helper falls back to wiping the database instead of migrating it; it
            // removes every data table listed in the tracker, then tells the callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets this run on a partly created file without failing on a table that
                // is absent; room_master_table is not dropped here, and createAllTables later
                // overwrites its hash row.
                _db.execSQL("DROP TABLE IF EXISTS `Event`");
                _db.execSQL("DROP TABLE IF EXISTS `EventMatchJoin`");
                _db.execSQL("DROP TABLE IF EXISTS `Match`");
                _db.execSQL("DROP TABLE IF EXISTS `Venue`");
                _db.execSQL("DROP TABLE IF EXISTS `VenueJoin`");
                _db.execSQL("DROP TABLE IF EXISTS `Team`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamJoin`");
                _db.execSQL("DROP TABLE IF EXISTS `Time`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamHistoryRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamHistoryRecordTeamJoin`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamHistoryRecordMatchJoin`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamHistoryRecordEventJoin`");
                _db.execSQL("DROP TABLE IF EXISTS `Ranking`");
                _db.execSQL("DROP TABLE IF EXISTS `RankingTeamJoin`");
                // mCallbacks may be null when no callbacks were registered, so each loop in this
                // delegate checks it before iterating.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks are told only after every table has been dropped, so they see
                        // an empty schema.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand new file, letting each registered callback
            // seed data or add objects in the same setup.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on each open after creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the live handle on the database object, so later queries go through this
                // connection.
                mDatabase = _db;
                // The tracker is set up before the callbacks' onOpen, so writes those callbacks
                // make can already be observed.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Left empty: no work is needed on the database before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            // Removes any FTS sync triggers left on the file after migrating; with no FTS tables
            // in this schema, it only clears triggers that may be left from earlier versions.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after migrations and checks each table in turn; it returns at the first table
            // whose real shape differs from the expected one, so a report names one table at a
            // time, in the order below.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map size is the column count, eight for Event; each Column gives the name,
                // SQLite type, a NOT NULL flag and the column's place in the primary key, where 0
                // means it is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(8);
                // id is NOT NULL and first in the key, so it is built with true and 1; altId, on
                // the next line, is nullable and not in the key, so it gets false and 0.
                _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEvent.put("altId", new TableInfo.Column("altId", "INTEGER", false, 0, null, 1));
                _columnsEvent.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                _columnsEvent.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, 1));
                _columnsEvent.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
                _columnsEvent.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, 1));
                _columnsEvent.put("rankingsWeight", new TableInfo.Column("rankingsWeight", "INTEGER", false, 0, null, 1));
                _columnsEvent.put("abbr", new TableInfo.Column("abbr", "TEXT", false, 0, null, 1));
                // Empty sets say the table should have no foreign keys or indices, matching the
                // CREATE statement, which declares neither.
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
                // Expected description built from the entity definition, to be compared against
                // what SQLite reports for the same table name.
                final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                // Reads the table's real columns, foreign keys and indices from SQLite; if the
                // table is missing, the result has no columns and the comparison below fails.
                final TableInfo _existingEvent = TableInfo.read(_db, "Event");
                // On a mismatch the helper gets a false result carrying the entity class name plus
                // the expected and found descriptions, and opening the database fails with that
                // message.
                if (!_infoEvent.equals(_existingEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "Event(com.pl.library.cms.rugby.database.models.event.Event).\n"
                            + " Expected:\n" + _infoEvent + "\n"
                            + " Found:\n" + _existingEvent);
                }
                // Composite key check: matchId is key position 1 and eventId position 2, matching
                // PRIMARY KEY(`matchId`, `eventId`); swapping the positions would make validation
                // fail even with the same columns.
                final HashMap<String, TableInfo.Column> _columnsEventMatchJoin = new HashMap<String, TableInfo.Column>(2);
                _columnsEventMatchJoin.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 1, null, 1));
                _columnsEventMatchJoin.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventMatchJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventMatchJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventMatchJoin = new TableInfo("EventMatchJoin", _columnsEventMatchJoin, _foreignKeysEventMatchJoin, _indicesEventMatchJoin);
                final TableInfo _existingEventMatchJoin = TableInfo.read(_db, "EventMatchJoin");
                if (!_infoEventMatchJoin.equals(_existingEventMatchJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "EventMatchJoin(com.pl.library.cms.rugby.database.models.event.EventMatchJoin).\n"
                            + " Expected:\n" + _infoEventMatchJoin + "\n"
                            + " Found:\n" + _existingEventMatchJoin);
                }
                // Match has ten columns; only matchId is NOT NULL, and it alone holds key position
                // 1.
                final HashMap<String, TableInfo.Column> _columnsMatch = new HashMap<String, TableInfo.Column>(10);
                _columnsMatch.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 1, null, 1));
                _columnsMatch.put("altId", new TableInfo.Column("altId", "INTEGER", false, 0, null, 1));
                _columnsMatch.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsMatch.put("eventPhase", new TableInfo.Column("eventPhase", "TEXT", false, 0, null, 1));
                _columnsMatch.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                _columnsMatch.put("attendance", new TableInfo.Column("attendance", "INTEGER", false, 0, null, 1));
                _columnsMatch.put("scores", new TableInfo.Column("scores", "TEXT", false, 0, null, 1));
                _columnsMatch.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsMatch.put("outcome", new TableInfo.Column("outcome", "TEXT", false, 0, null, 1));
                _columnsMatch.put("competition", new TableInfo.Column("competition", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMatch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMatch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMatch = new TableInfo("Match", _columnsMatch, _foreignKeysMatch, _indicesMatch);
                final TableInfo _existingMatch = TableInfo.read(_db, "Match");
                if (!_infoMatch.equals(_existingMatch)) {
                    return new RoomOpenHelper.ValidationResult(false, "Match(com.pl.library.cms.rugby.database.models.match.Match).\n"
                            + " Expected:\n" + _infoMatch + "\n"
                            + " Found:\n" + _existingMatch);
                }
                final HashMap<String, TableInfo.Column> _columnsVenue = new HashMap<String, TableInfo.Column>(4);
                _columnsVenue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVenue.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsVenue.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsVenue.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVenue = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVenue = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVenue = new TableInfo("Venue", _columnsVenue, _foreignKeysVenue, _indicesVenue);
                final TableInfo _existingVenue = TableInfo.read(_db, "Venue");
                if (!_infoVenue.equals(_existingVenue)) {
                    return new RoomOpenHelper.ValidationResult(false, "Venue(com.pl.library.cms.rugby.database.models.match.Venue).\n"
                            + " Expected:\n" + _infoVenue + "\n"
                            + " Found:\n" + _existingVenue);
                }
                // Same two-column pattern as the other join tables: both ids are NOT NULL and both
                // are part of the key, matchId first.
                final HashMap<String, TableInfo.Column> _columnsVenueJoin = new HashMap<String, TableInfo.Column>(2);
                _columnsVenueJoin.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 1, null, 1));
                _columnsVenueJoin.put("venueId", new TableInfo.Column("venueId", "INTEGER", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVenueJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVenueJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVenueJoin = new TableInfo("VenueJoin", _columnsVenueJoin, _foreignKeysVenueJoin, _indicesVenueJoin);
                final TableInfo _existingVenueJoin = TableInfo.read(_db, "VenueJoin");
                if (!_infoVenueJoin.equals(_existingVenueJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "VenueJoin(com.pl.library.cms.rugby.database.models.match.VenueJoin).\n"
                            + " Expected:\n" + _infoVenueJoin + "\n"
                            + " Found:\n" + _existingVenueJoin);
                }
                // Team expects six columns, two of them NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsTeam = new HashMap<String, TableInfo.Column>(6);
                _columnsTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // altId is NOT NULL but not in the key, so it gets true with position 0, matching
                // `altId` INTEGER NOT NULL in the CREATE statement.
                _columnsTeam.put("altId", new TableInfo.Column("altId", "INTEGER", true, 0, null, 1));
                _columnsTeam.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTeam.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                _columnsTeam.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsTeam.put("annotations", new TableInfo.Column("annotations", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeam = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeam = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeam = new TableInfo("Team", _columnsTeam, _foreignKeysTeam, _indicesTeam);
                final TableInfo _existingTeam = TableInfo.read(_db, "Team");
                if (!_infoTeam.equals(_existingTeam)) {
                    return new RoomOpenHelper.ValidationResult(false, "Team(com.pl.library.cms.rugby.database.models.team.Team).\n"
                            + " Expected:\n" + _infoTeam + "\n"
                            + " Found:\n" + _existingTeam);
                }
                final HashMap<String, TableInfo.Column> _columnsTeamJoin = new HashMap<String, TableInfo.Column>(2);
                _columnsTeamJoin.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 1, null, 1));
                _columnsTeamJoin.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamJoin = new TableInfo("TeamJoin", _columnsTeamJoin, _foreignKeysTeamJoin, _indicesTeamJoin);
                final TableInfo _existingTeamJoin = TableInfo.read(_db, "TeamJoin");
                if (!_infoTeamJoin.equals(_existingTeamJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamJoin(com.pl.library.cms.rugby.database.models.team.TeamJoin).\n"
                            + " Expected:\n" + _infoTeamJoin + "\n"
                            + " Found:\n" + _existingTeamJoin);
                }
                // Time is checked with three columns: millis, gmtOffset and label.
                final HashMap<String, TableInfo.Column> _columnsTime = new HashMap<String, TableInfo.Column>(3);
                // notNull is false even though millis is the primary key, because the CREATE
                // statement gives it no NOT NULL; setting it to true here would fail validation
                // against a file built by createAllTables.
                _columnsTime.put("millis", new TableInfo.Column("millis", "INTEGER", false, 1, null, 1));
                _columnsTime.put("gmtOffset", new TableInfo.Column("gmtOffset", "INTEGER", false, 0, null, 1));
                _columnsTime.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTime = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTime = new TableInfo("Time", _columnsTime, _foreignKeysTime, _indicesTime);
                final TableInfo _existingTime = TableInfo.read(_db, "Time");
                if (!_infoTime.equals(_existingTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "Time(com.pl.library.cms.rugby.database.models.match.Time).\n"
                            + " Expected:\n" + _infoTime + "\n"
                            + " Found:\n" + _existingTime);
                }
                // TeamHistoryRecord expects five columns, and only id is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsTeamHistoryRecord = new HashMap<String, TableInfo.Column>(5);
                _columnsTeamHistoryRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTeamHistoryRecord.put("teamId", new TableInfo.Column("teamId", "INTEGER", false, 0, null, 1));
                _columnsTeamHistoryRecord.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                // The column named order is quoted with backticks in the CREATE statement because
                // it is an SQL keyword; here it is matched by its plain name.
                _columnsTeamHistoryRecord.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
                _columnsTeamHistoryRecord.put("won", new TableInfo.Column("won", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamHistoryRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamHistoryRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamHistoryRecord = new TableInfo("TeamHistoryRecord", _columnsTeamHistoryRecord, _foreignKeysTeamHistoryRecord, _indicesTeamHistoryRecord);
                final TableInfo _existingTeamHistoryRecord = TableInfo.read(_db, "TeamHistoryRecord");
                if (!_infoTeamHistoryRecord.equals(_existingTeamHistoryRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamHistoryRecord(com.pl.library.cms.rugby.database.models.history.TeamHistoryRecord).\n"
                            + " Expected:\n" + _infoTeamHistoryRecord + "\n"
                            + " Found:\n" + _existingTeamHistoryRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsTeamHistoryRecordTeamJoin = new HashMap<String, TableInfo.Column>(2);
                _columnsTeamHistoryRecordTeamJoin.put("historyRecordId", new TableInfo.Column("historyRecordId", "INTEGER", true, 1, null, 1));
                _columnsTeamHistoryRecordTeamJoin.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamHistoryRecordTeamJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamHistoryRecordTeamJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamHistoryRecordTeamJoin = new TableInfo("TeamHistoryRecordTeamJoin", _columnsTeamHistoryRecordTeamJoin, _foreignKeysTeamHistoryRecordTeamJoin, _indicesTeamHistoryRecordTeamJoin);
                final TableInfo _existingTeamHistoryRecordTeamJoin = TableInfo.read(_db, "TeamHistoryRecordTeamJoin");
                if (!_infoTeamHistoryRecordTeamJoin.equals(_existingTeamHistoryRecordTeamJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamHistoryRecordTeamJoin(com.pl.library.cms.rugby.database.models.history.TeamHistoryRecordTeamJoin).\n"
                            + " Expected:\n" + _infoTeamHistoryRecordTeamJoin + "\n"
                            + " Found:\n" + _existingTeamHistoryRecordTeamJoin);
                }
                // The map lists matchId before historyRecordId, but what counts is the key
                // position each column carries, not the order in the map.
                final HashMap<String, TableInfo.Column> _columnsTeamHistoryRecordMatchJoin = new HashMap<String, TableInfo.Column>(2);
                // matchId gets key position 2 and historyRecordId gets 1 on the next line,
                // following PRIMARY KEY(`historyRecordId`, `matchId`) rather than the order the
                // columns were declared.
                _columnsTeamHistoryRecordMatchJoin.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 2, null, 1));
                _columnsTeamHistoryRecordMatchJoin.put("historyRecordId", new TableInfo.Column("historyRecordId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamHistoryRecordMatchJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamHistoryRecordMatchJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamHistoryRecordMatchJoin = new TableInfo("TeamHistoryRecordMatchJoin", _columnsTeamHistoryRecordMatchJoin, _foreignKeysTeamHistoryRecordMatchJoin, _indicesTeamHistoryRecordMatchJoin);
                final TableInfo _existingTeamHistoryRecordMatchJoin = TableInfo.read(_db, "TeamHistoryRecordMatchJoin");
                if (!_infoTeamHistoryRecordMatchJoin.equals(_existingTeamHistoryRecordMatchJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamHistoryRecordMatchJoin(com.pl.library.cms.rugby.database.models.history.TeamHistoryRecordMatchJoin).\n"
                            + " Expected:\n" + _infoTeamHistoryRecordMatchJoin + "\n"
                            + " Found:\n" + _existingTeamHistoryRecordMatchJoin);
                }
                final HashMap<String, TableInfo.Column> _columnsTeamHistoryRecordEventJoin = new HashMap<String, TableInfo.Column>(2);
                _columnsTeamHistoryRecordEventJoin.put("historyRecordId", new TableInfo.Column("historyRecordId", "INTEGER", true, 1, null, 1));
                _columnsTeamHistoryRecordEventJoin.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamHistoryRecordEventJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamHistoryRecordEventJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamHistoryRecordEventJoin = new TableInfo("TeamHistoryRecordEventJoin", _columnsTeamHistoryRecordEventJoin, _foreignKeysTeamHistoryRecordEventJoin, _indicesTeamHistoryRecordEventJoin);
                final TableInfo _existingTeamHistoryRecordEventJoin = TableInfo.read(_db, "TeamHistoryRecordEventJoin");
                if (!_infoTeamHistoryRecordEventJoin.equals(_existingTeamHistoryRecordEventJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamHistoryRecordEventJoin(com.pl.library.cms.rugby.database.models.history.TeamHistoryRecordEventJoin).\n"
                            + " Expected:\n" + _infoTeamHistoryRecordEventJoin + "\n"
                            + " Found:\n" + _existingTeamHistoryRecordEventJoin);
                }
                // Ranking expects six columns; pos is key position 1, and pts and previousPts use
                // the REAL type.
                final HashMap<String, TableInfo.Column> _columnsRanking = new HashMap<String, TableInfo.Column>(6);
                _columnsRanking.put("pos", new TableInfo.Column("pos", "INTEGER", true, 1, null, 1));
                // previousPos is NOT NULL without being in the key, so it is built with true and
                // 0.
                _columnsRanking.put("previousPos", new TableInfo.Column("previousPos", "INTEGER", true, 0, null, 1));
                _columnsRanking.put("matches", new TableInfo.Column("matches", "INTEGER", false, 0, null, 1));
                _columnsRanking.put("pts", new TableInfo.Column("pts", "REAL", false, 0, null, 1));
                _columnsRanking.put("previousPts", new TableInfo.Column("previousPts", "REAL", false, 0, null, 1));
                _columnsRanking.put("league", new TableInfo.Column("league", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRanking = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRanking = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRanking = new TableInfo("Ranking", _columnsRanking, _foreignKeysRanking, _indicesRanking);
                final TableInfo _existingRanking = TableInfo.read(_db, "Ranking");
                if (!_infoRanking.equals(_existingRanking)) {
                    return new RoomOpenHelper.ValidationResult(false, "Ranking(com.pl.library.cms.rugby.database.models.ranking.Ranking).\n"
                            + " Expected:\n" + _infoRanking + "\n"
                            + " Found:\n" + _existingRanking);
                }
                // Key positions give the composite key: position is 0 (outside the key), teamId is
                // 1 and league is 2, matching PRIMARY KEY(`teamId`, `league`).
                final HashMap<String, TableInfo.Column> _columnsRankingTeamJoin = new HashMap<String, TableInfo.Column>(3);
                // All three columns are NOT NULL, including position, even though position is not
                // part of the key.
                _columnsRankingTeamJoin.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsRankingTeamJoin.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 1, null, 1));
                _columnsRankingTeamJoin.put("league", new TableInfo.Column("league", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRankingTeamJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRankingTeamJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRankingTeamJoin = new TableInfo("RankingTeamJoin", _columnsRankingTeamJoin, _foreignKeysRankingTeamJoin, _indicesRankingTeamJoin);
                final TableInfo _existingRankingTeamJoin = TableInfo.read(_db, "RankingTeamJoin");
                if (!_infoRankingTeamJoin.equals(_existingRankingTeamJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "RankingTeamJoin(com.pl.library.cms.rugby.database.models.ranking.RankingTeamJoin).\n"
                            + " Expected:\n" + _infoRankingTeamJoin + "\n"
                            + " Found:\n" + _existingRankingTeamJoin);
                }
                // Reached only when all fourteen tables matched; the null message means nothing is
                // reported.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3bd88d5181b64a8321398ce63946d88e", "cf8472eb84266a53d0926413d74d32d1");
        // Carries the context, the file name and the callback; a null configuration.name gives an
        // in-memory database under the platform helper, so nothing is kept between runs.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite helper is actually used; the
        // returned helper calls _openCallback whenever a connection is opened, which in turn
        // drives the delegate methods above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
